// Stand-in for a CameraX capture error (obfuscated name).
package app.pipeline;

public class CaptureError {
    public final int captureConfigId;
    public final app.capture.CaptureException exception;

    public CaptureError(int captureConfigId, app.capture.CaptureException exception) {
        this.captureConfigId = captureConfigId;
        this.exception = exception;
    }
}
