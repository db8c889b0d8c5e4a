// Stand-in for a CameraX capture session (obfuscated name).
package app.pipeline;

public class CaptureSession {
    public java.util.function.Consumer errorListener;
}
