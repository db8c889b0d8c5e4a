// Stand-in for androidx.camera.core.Preview.SurfaceProvider (descriptive name).
package sync;

public interface SurfaceCallback {
    void setupSurface(push.bridge.SurfaceRequest request);
}
