// Stand-in for CameraX capture result (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package camerax;

public interface CaptureResult {
}
