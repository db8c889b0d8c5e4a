// Stand-in for the Alipay transport logger (obfuscated name).
package app.support;

public final class TransportLog {
    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        android.util.Log.i(tag, message);
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }

    public static void error(String tag, Throwable t) {
        android.util.Log.e(tag, "", t);
    }
}
