/*
 * Checks GfBlockDoubler against published AES-CMAC subkey vectors, and ZipEndRecordReader against
 * a zip whose end record is followed by a comment.
 */
package app.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import archive.CentralDirectoryInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppACommonLibraryTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static byte[] hex(String s) {
        // The "10" prefix keeps BigInteger from dropping leading zero bytes of s. Stripping the
        // first byte, which is 0x10, then leaves exactly s: "00ff" becomes 10 00 ff, then 00 ff.
        byte[] raw = new BigInteger("10" + s, 16).toByteArray();
        byte[] out = new byte[raw.length - 1];
        System.arraycopy(raw, 1, out, 0, out.length);
        return out;
    }

    @Test
    public void doublingMatchesRfc4493Subkeys() {
        byte[] k1 = GfBlockDoubler.doubleBlock(hex("7df76b0c1ab899b33e42f047b91b546f"));
        assertArrayEquals(hex("fbeed618357133667c85e08f7236a8de"), k1);
        // Doubling the first subkey again must give the second subkey.
        assertArrayEquals(hex("f7ddac306ae266ccf90bc11ee46d513b"), GfBlockDoubler.doubleBlock(k1));
    }

    @Test
    public void endRecordGivesCentralDirectoryBehindTheEntries() throws Exception {
        File zip = tmp.newFile("a.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("classes.dex"));
            out.write(new byte[300]);
            out.closeEntry();
            out.setComment("a comment after the end record");
        }
        try (RandomAccessFile file = new RandomAccessFile(zip, "r")) {
            CentralDirectoryInfo info = ZipEndRecordReader.readEndOfCentralDirectory(file);
            // The end-of-central-directory record is 22 bytes plus its comment, and the central
            // directory ends right before it. So offset + size must equal the file length minus 22
            // minus the comment length.
            assertEquals(file.length() - 22 - "a comment after the end record".length(), info.offset + info.size);
            file.seek(info.offset);
            // readInt reads big-endian, so reversing the bytes compares it with the little-endian
            // central directory header signature 0x02014b50.
            assertEquals(0x02014b50, Integer.reverseBytes(file.readInt()));
        }
    }
}
