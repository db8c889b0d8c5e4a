// Stand-in for the Alipay transport logger (obfuscated name app.media.signature.u_2), handing on to android.util.Log.
package app.media.signature;

import android.util.Log;

public final class u_2 {
    private u_2() {}

    public static void t(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void g(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void p(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void l(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void m(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
    public static void v(String tag, Throwable t) { Log.e(tag, "", t); }
}
