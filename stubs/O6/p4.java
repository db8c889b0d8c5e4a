// Stand-in for kotlin.io.CloseableKt (obfuscated name).
package O6;

public final class p4 {
    private p4() {}

    /** closeFinally. */
    public static void a(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
