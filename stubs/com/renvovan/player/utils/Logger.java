// Stand-in for a class of the Aliyun player SDK (renamed here Logger).
package com.renvovan.player.utils;

public class Logger {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        android.util.Log.i(tag, String.valueOf(message));
    }
}
