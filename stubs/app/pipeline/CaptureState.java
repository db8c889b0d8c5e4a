// Stand-in for a CameraX capture batch state (obfuscated name).
package app.pipeline;

public class CaptureState {
    public boolean closed;
}
