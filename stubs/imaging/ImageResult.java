// Stand-in for CameraX image result (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package imaging;

public class ImageResult implements camerax.CaptureResult {
}
