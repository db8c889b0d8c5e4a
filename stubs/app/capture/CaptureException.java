// Stand-in for androidx.camera.core.ImageCaptureException (obfuscated name).
package app.capture;

public class CaptureException extends Exception {
    /** code is the ImageCapture error kind; nothing here reads it back. */
    public CaptureException(int code, String message, Throwable cause) {
        super(message, cause);
    }
}
