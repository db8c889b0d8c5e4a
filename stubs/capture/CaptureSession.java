// Stand-in for CameraX capture session (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package capture;

public class CaptureSession {
    public com.google.firebase.messaging.s_2 pipeline;
}
