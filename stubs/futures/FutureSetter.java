// Stand-in for a class of AndroidX CameraX (renamed here FutureSetter).
package futures;

public interface FutureSetter {
    Object setFuture(FutureResult future);
}
