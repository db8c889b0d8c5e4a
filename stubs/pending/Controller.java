// Stand-in for Guava's ListenableFuture (CameraX shutdown future).
package pending;

public interface Controller {
}
