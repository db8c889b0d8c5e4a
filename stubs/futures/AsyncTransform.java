// Stand-in for CameraX AsyncFunction (androidx.work / concurrent-futures / coroutines, descriptive name; only a dead EventDispatcher branch uses it).
package futures;

public interface AsyncTransform {
    concurrent.PendingFuture apply(Object input);
}
