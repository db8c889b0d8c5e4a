// Stand-in for CameraX's Futures.immediateFuture(null).
package futures;

public final class ImmediateFutures {
    public static final pending.Controller EMPTY = new pending.Controller() {
    };
}
