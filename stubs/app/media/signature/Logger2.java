// Stand-in for the Alipay transport logger (decompiled as app.media.signature.Logger2).
package app.media.signature;

import android.util.Log;

public final class Logger2 {
    public static void logDebug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void logInfo(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void logError(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void logErrorWithCause(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
    public static void logThrowable(String tag, Throwable t) { Log.e(tag, "", t); }
    public static void debug(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void error(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
