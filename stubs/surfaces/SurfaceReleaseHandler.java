// Stand-in for a Flutter camera plugin surface-release callback (descriptive name).
package surfaces;

public class SurfaceReleaseHandler {
    public SurfaceReleaseHandler(push.core.ConfigStore owner, android.view.Surface surface, camera.SurfaceCleanup state) {
    }
}
