// Stand-in for the mPaaS MPPush facade (com.mpaas.push.external.MPPush; obfuscated name).
package N6;

import android.content.Context;
import android.util.Log;

public final class A0_2 {
    private A0_2() {}

    /** MPPush.init(context): picks the vendor push proxy and inits it. */
    public static void a(Context context) {
        app.push3.PushProxyFactory.getProxy(context).init();
    }

    /** Logs a failed MPPush RPC. */
    public static void b(String operation, Throwable failure) {
        Log.w("MPPush", operation + " failed", failure);
    }

    /** Logs the result of an MPPush RPC. */
    public static void c(Object result, String operation) {
        Log.i("MPPush", operation + " result=" + result);
    }
}
