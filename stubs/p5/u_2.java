// Stand-in for the Alipay CDN logger (obfuscated name p5.u_2), handing on to android.util.Log.
package p5;

import android.util.Log;

public final class u_2 {
    private u_2() {}

    public static void p(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void l(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
    public static void m(String tag, String msg, Throwable t) { Log.e(tag, String.valueOf(msg), t); }
}
