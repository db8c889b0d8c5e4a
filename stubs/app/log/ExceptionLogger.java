// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ExceptionLogger).
package app.log;

public class ExceptionLogger {
    public static void logWarn(Throwable error, StringBuilder message, String tag) {
        android.util.Log.w(tag, message.append(error).toString());
    }

    public static void logError(Throwable error, StringBuilder message, String tag) {
        android.util.Log.e(tag, message.append(error).toString());
    }

    public static void logDebug(Throwable error, StringBuilder message, String tag) {
        android.util.Log.d(tag, message.append(error).toString());
    }

    public static StringBuilder builder(String a, int b, String c, int d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
