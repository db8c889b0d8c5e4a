// Stand-in for androidx.camera.core.impl.CaptureConfig holder (obfuscated name).
package app.dispatch;

public class CaptureRequest {
    public CaptureTags config;
}
