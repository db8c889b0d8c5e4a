/*
 * Finds the ZIP end-of-central-directory record by scanning backwards from the end of the file,
 * and returns the central directory's size and offset.
 */
package app.common;

import archive.CentralDirectoryInfo;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.ZipException;

public abstract class ZipEndRecordReader {
   public static CentralDirectoryInfo readEndOfCentralDirectory(RandomAccessFile file) throws IOException {
      long fileLength = file.length();
      // 22 is the size of the record without a trailing comment, so the last 22 bytes are the
      // first candidate; a shorter file cannot hold the record.
      long position = fileLength - 22L;
      if (position >= 0L) {
         // The scan stops 65558 bytes before the end, clamped to 0, which bounds the search to the
         // span a trailing comment can occupy.
         long stopPosition = fileLength - 65558L;
         if (stopPosition < 0L) {
            stopPosition = 0L;
         }

         long next;
         do {
            file.seek(position);
            // ZIP stores integers little-endian while RandomAccessFile reads big-endian, hence
            // reverseBytes on the signature and on each field.
            if (file.readInt() == Integer.reverseBytes(101010256)) {
               // Skips the four two-byte counters that come before the central directory size.
               file.skipBytes(2);
               file.skipBytes(2);
               file.skipBytes(2);
               file.skipBytes(2);
               CentralDirectoryInfo info = new CentralDirectoryInfo(5);
               // Masking with 4294967295 yields the unsigned 32-bit value, so sizes above 2 GiB
               // stay positive.
               info.size = (long)Integer.reverseBytes(file.readInt()) & 4294967295L;
               info.offset = (long)Integer.reverseBytes(file.readInt()) & 4294967295L;
               return info;
            }

            next = position - 1L;
            position = next;
         } while(next >= stopPosition);

         throw new ZipException("End Of Central Directory signature not found");
      } else {
         throw new ZipException("File too short to be a zip file: " + file.length());
      }
   }
}
