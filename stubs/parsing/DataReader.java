// Stand-in for Media3's ParsableByteArray (descriptive name parsing.DataReader): big-endian reads from a byte array.
package parsing;

import java.nio.charset.Charset;

public class DataReader {
    public final byte[] data;
    public int position;

    public DataReader(byte[] data) {
        this.data = data;
    }

    public int readInt() {
        int v = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | (data[position + 3] & 0xFF);
        position += 4;
        return v;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    /**
     * Takes the offset and length before the destination array, unlike Media3's readBytes(buffer,
     * offset, length).
     */
    public void readBytes(int offset, int length, byte[] out) {
        System.arraycopy(data, position, out, offset, length);
        position += length;
    }
}
