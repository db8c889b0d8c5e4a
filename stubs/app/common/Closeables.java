// Stand-in for kotlin.io.CloseableKt (obfuscated name).
package app.common;

public final class Closeables {
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
