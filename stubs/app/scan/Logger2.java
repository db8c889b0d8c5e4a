// Stand-in for a class of AndroidX CameraX (renamed here Logger2).
package app.scan;

public class Logger2 {
    public static void error(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }
}
