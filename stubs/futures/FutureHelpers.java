// Stand-in for CameraX Futures (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package futures;

public final class FutureHelpers {
    public static concurrent.PendingFuture nonCancelling(concurrent.PendingFuture future) {
        return future;
    }
}
