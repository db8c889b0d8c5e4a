// Stand-in for CameraX result listener (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package camerax;

public interface ResultListener {
    void onResult(CaptureResult result);
}
