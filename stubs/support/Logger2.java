// Stand-in for androidx.camera.core.Logger (descriptive name).
package support;

/**
 * Logs unconditionally, unlike CameraX's Logger.
 */
public final class Logger2 {
    private Logger2() {}

    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
