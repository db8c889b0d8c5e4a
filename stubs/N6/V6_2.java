// Stand-in for androidx.work.Data serialization helpers (obfuscated name).
package N6;

/**
 * Both methods throw here, whereas WorkManager's Data.fromByteArray and toByteArray really convert
 * the bytes.
 */
public final class V6_2 {
    public static X2.i_2 a(byte[] bytes) {
        throw new UnsupportedOperationException("Data decoding is done by WorkManager");
    }

    public static byte[] c(X2.i_2 data) {
        throw new UnsupportedOperationException("Data encoding is done by WorkManager");
    }
}
