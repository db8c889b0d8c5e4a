// Stand-in for the Alipay security SDK logger, handing on to android.util.Log.
package com.alipay.alipaysecuritysdk.modules.x;

import android.util.Log;

public final class SecLog {
    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void error(String tag, Throwable t) {
        Log.e(tag, "", t);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
