// Stand-in for the Alipay transport log utility (decompiled as app.media.signature.SocketUtil).
package app.media.signature;

import android.util.Log;

public final class SocketUtil {
    public static void logDebug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void logInfo(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void logWarn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void logWarning(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void warn(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void logError(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void logErrorWithCause(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
    public static void logWarningWithCause(String tag, String msg, Throwable t) { Log.w(tag, String.valueOf(msg), t); }
    public static void logException(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
    public static void logThrowable(String tag, Throwable t) { Log.e(tag, "", t); }
    public static void error(String tag, Throwable t) { Log.e(tag, "", t); }
}
