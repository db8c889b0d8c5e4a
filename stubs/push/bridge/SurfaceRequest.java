// Stand-in for androidx.camera.core.SurfaceRequest (descriptive name).
package push.bridge;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public class SurfaceRequest {
    public int rotationDegrees;
    public Size size;

    /**
     * The body is empty, so no surface is handed over and the listener is never called, unlike
     * CameraX's provideSurface, which reports a result to it.
     */
    public void provide(Surface surface, Executor executor, Object resultListener) {
    }
}
