// Stand-in for androidx.camera.core.ImageCaptureException (obfuscated name).
package bridge;

public class ImageCaptureFailure extends Exception {
    public final int imageCaptureError;

    public ImageCaptureFailure(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
        this.imageCaptureError = imageCaptureError;
    }
}
