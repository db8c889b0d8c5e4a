// Stand-in for a class of AndroidX CameraX (obfuscated name).
package r0;

public class h_2 {
    public final java.util.concurrent.CompletableFuture future = new java.util.concurrent.CompletableFuture();

    /** set. */
    public boolean b(Object value) {
        return future.complete(value);
    }

    /** setCancelled. */
    public boolean c() {
        return future.cancel(false);
    }

    /** setException. */
    public boolean d(Throwable error) {
        return future.completeExceptionally(error);
    }
}
