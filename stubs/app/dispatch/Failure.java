// Stand-in for CameraX's LensFacingCameraFilter.
package app.dispatch;

public class Failure {
    public final int lensFacing;

    public Failure(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
