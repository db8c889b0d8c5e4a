// Stand-in for an mPaaS logger, handing on to android.util.Log.
package util;

public final class SignatureLogger {
    public static void error(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
