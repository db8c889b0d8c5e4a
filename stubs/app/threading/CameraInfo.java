// Stand-in for androidx.camera.camera2.pipe.core.Threads (obfuscated name).
package app.threading;

public class CameraInfo {
    public kotlin.Lazy lazyExecutor;
    public android.os.Handler handler;

    public android.os.Handler getHandler() {
        return handler;
    }
}
