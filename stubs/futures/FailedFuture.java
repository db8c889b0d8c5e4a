// Stand-in for CameraX ImmediateFuture.ImmediateFailedFuture (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package futures;

public class FailedFuture implements concurrent.PendingFuture {
    public FailedFuture(int kind, Throwable error) {
    }
}
