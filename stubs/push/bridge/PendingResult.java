// Stand-in for CameraX pending result (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package push.bridge;

public class PendingResult implements camerax.CaptureResult {
}
