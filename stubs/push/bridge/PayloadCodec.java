// Stand-in for CameraX's CameraX instance (obfuscated library code).
package push.bridge;

public class PayloadCodec {
    public app.dispatch.JournalStore registry = new app.dispatch.JournalStore();
    public final Object lock = new Object();
    public android.os.Handler handler;
    public CameraState state = CameraState.UNINITIALIZED;
    public java.util.concurrent.Executor executor;
    public pending.Controller shutdownFuture;

    public static void shutdownExecutor(java.util.concurrent.Executor executor) {
        if (executor instanceof java.util.concurrent.ExecutorService) {
            ((java.util.concurrent.ExecutorService) executor).shutdown();
        }
    }
}
