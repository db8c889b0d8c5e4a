// Stand-in for CameraX ImageCapture request (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package camerax;

public class CaptureRequestHolder {
    public Object relay;
}
