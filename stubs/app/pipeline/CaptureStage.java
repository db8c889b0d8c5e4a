// Stand-in for androidx.camera.core.imagecapture.CaptureNode stage (obfuscated name).
package app.pipeline;

public class CaptureStage {
    public final CaptureCompletion completion = new CaptureCompletion();
    public app.support.SharedHandler handler;
}
