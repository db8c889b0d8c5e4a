// Stand-in for androidx.camera.core.CameraState.StateError (obfuscated name).
package push.bridge;

public class CameraErrorResult {
    public final int code;

    public CameraErrorResult(int code) {
        this.code = code;
    }
}
