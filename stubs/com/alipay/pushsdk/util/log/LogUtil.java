// Stand-in for com.alipay.pushsdk.util.log.LogUtil (mPaaS push SDK logger).
package com.alipay.pushsdk.util.log;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "mpush";
    public static boolean DEBUG_ENABLE = true;

    public static String makeLogTag(Class<?> cls) { return "mpush." + cls.getSimpleName(); }
    public static void d(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void w(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void e(String msg) { Log.e(TAG, String.valueOf(msg)); }
    public static void e(Throwable t) { Log.e(TAG, "", t); }
    public static void e(String msg, Throwable t) { Log.e(TAG, String.valueOf(msg), t); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void printErr(Throwable t) { Log.e(TAG, "", t); }
}
