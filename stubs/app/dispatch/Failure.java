// Stand-in for CameraX's LensFacingCameraFilter.
package app.dispatch;

public class Failure {
    public Failure(int lensFacing) {
    }
}
