// Stand-in for CallbackToFutureAdapter.getFuture (CameraX).
package async;

public final class AsyncUtil {
    /**
     * Ignores the resolver, which CallbackToFutureAdapter would call at once.
     */
    public static pending.Controller getFuture(Object resolver) {
        return new pending.Controller() {
        };
    }
}
