// Stand-in for a class of AndroidX CameraX (obfuscated name).
package S;

public class g_2 {
    /** addCallback. */
    public static void a(b7.d_2 future, Object callback, java.util.concurrent.Executor executor) {
        throw new UnsupportedOperationException();
    }

    /** transformAsync. */
    public static b7.d_2 g(b7.d_2 input, Object function, java.util.concurrent.Executor executor) {
        throw new UnsupportedOperationException();
    }

    /** nonCancellationPropagating. */
    public static b7.d_2 e(b7.d_2 future) {
        return future;
    }
}
