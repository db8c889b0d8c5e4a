// Stand-in for androidx.camera.core.ImageCaptureException (obfuscated name), the same type as app.capture.CaptureException.
package bridge;

public class ImageCaptureFailure extends app.capture.CaptureException {
    public ImageCaptureFailure(int imageCaptureError, String message, Throwable cause) {
        super(imageCaptureError, message, cause);
    }
}
