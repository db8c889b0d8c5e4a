// Stand-in for com.alipay.pushsdk.util.log.LogUtil (mPaaS push SDK logger): lines go to the installed sink, else to logcat.
package com.alipay.pushsdk.util.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "mpush";
    public static boolean DEBUG_ENABLE = true;
    private static volatile PushLogInterface sink;

    /** Installs the app's sink, which then gets every line in place of logcat. */
    public static void setPushLogInterface(PushLogInterface logger) { sink = logger; }

    public static String makeLogTag(Class<?> cls) { return "mpush." + cls.getSimpleName(); }
    /** Debug lines only while DEBUG_ENABLE is on (the app turns it off). */
    public static void d(String msg) { if (DEBUG_ENABLE) log(Log.DEBUG, TAG, msg, null); }
    public static void d(String tag, String msg) { if (DEBUG_ENABLE) log(Log.DEBUG, tag, msg, null); }
    public static void w(String tag, String msg) { log(Log.WARN, tag, msg, null); }
    public static void e(String msg) { log(Log.ERROR, TAG, msg, null); }
    public static void e(Throwable t) { log(Log.ERROR, TAG, "", t); }
    public static void e(String msg, Throwable t) { log(Log.ERROR, TAG, msg, t); }
    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg, null); }
    public static void printErr(Throwable t) { log(Log.ERROR, TAG, "", t); }

    private static void log(int priority, String tag, String msg, Throwable t) {
        String line = String.valueOf(msg) + (t == null ? "" : "\n" + Log.getStackTraceString(t));
        PushLogInterface logger = sink;
        if (logger != null) {
            logger.onLog(priority, tag, line);
        } else {
            Log.println(priority, tag, line);
        }
    }
}
