// Stand-in for the mPaaS MPPush facade (com.mpaas.push.external.MPPush; obfuscated name).
package N6;

import android.content.Context;
import android.util.Log;

import app.bindservice.BindServiceConnection;
import app.notify.PushClient;
import app.push.OreoServiceConnection;
import app.push3.PushProxyFactory;
import app.pushservice.PushRegistry;

public final class A0_2 {
    private static PushClient client;

    private A0_2() {}

    /**
     * MPPush.init(context): once for the application, binds the SDK's NotificationService (which creates it) through
     * the bind-service client and the IPC registry; then picks the vendor push proxy and inits it.
     */
    public static void a(Context context) {
        Context app = context.getApplicationContext();
        synchronized (A0_2.class) {
            if (client == null || client.context != app) {
                client = new PushClient(app);
                client.connection = new BindServiceConnection(client);
                client.rebind(app);
                PushRegistry registry = new PushRegistry();
                registry.context = app;
                registry.connection = new OreoServiceConnection(registry);
                registry.bind();
            }
        }
        PushProxyFactory.getProxy(app).init();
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
