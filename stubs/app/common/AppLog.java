// Stand-in for the Alipay framework's plain logger (descriptive name app.common.AppLog).
package app.common;

import android.util.Log;

public final class AppLog {
    private AppLog() {}

    public static void log(String msg) {
        Log.i("AppLog", String.valueOf(msg));
    }
}
