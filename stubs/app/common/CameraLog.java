// Stand-in for androidx.camera.core.Logger (obfuscated name).
package app.common;

public final class CameraLog {
    /**
     * Logs unconditionally, where CameraX's Logger first checks its minimum log level.
     */
    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void warnWithCause(String tag, String message, Throwable t) {
        android.util.Log.w(tag, message, t);
    }
}
