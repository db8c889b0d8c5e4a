// Stand-in for androidx.camera.core.ImageCaptureException (obfuscated name).
package bridge;

public class ImageCaptureFailure extends Exception {
    public ImageCaptureFailure(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
