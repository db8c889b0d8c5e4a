// Stand-in for a class of AndroidX CameraX (obfuscated name).
package r0;

public class k_2 implements b7.d_2 {
    public final Inner b = new Inner();

    public static final class Inner {
        private final java.util.concurrent.CompletableFuture future = new java.util.concurrent.CompletableFuture();

        public Object get() throws InterruptedException, java.util.concurrent.ExecutionException {
            return future.get();
        }

        public boolean isDone() {
            return future.isDone();
        }

        /** addListener. */
        public void a(Runnable listener, java.util.concurrent.Executor executor) {
            future.whenComplete((value, error) -> executor.execute(listener));
        }
    }
}
