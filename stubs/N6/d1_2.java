// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N6;

public class d1_2 {
    /** isLoggable(tag) at debug level. */
    public static boolean e(String tag) {
        return android.util.Log.isLoggable(tag, android.util.Log.DEBUG);
    }

    /** error log. */
    public static void k(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    /** debug log. */
    public static void a(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
