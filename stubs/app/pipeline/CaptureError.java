// Stand-in for a CameraX capture error (obfuscated name).
package app.pipeline;

public class CaptureError {
    public CaptureError(int captureConfigId, app.capture.CaptureException exception) {
    }
}
