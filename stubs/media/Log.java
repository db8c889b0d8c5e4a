// Stand-in for Media3's Log, handing on to android.util.Log.
package media;

public final class Log {
    public static void error(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, msg, t);
    }

    public static void warn(String tag, String msg) {
        android.util.Log.w(tag, msg);
    }
}
