// Stand-in for a class of Google Tink (renamed here Bytes).
package app.bytes;

public class Bytes {
    private final byte[] data;

    private Bytes(byte[] data) {
        this.data = data;
    }

    /** copyFrom. */
    public static Bytes wrap(byte[] data) {
        return new Bytes(data.clone());
    }
}
