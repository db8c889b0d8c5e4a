// Stand-in for the mPaaS push SDK's bind-push-service manager (decompiled as app.notify.PushClient).
package app.notify;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

public class PushClient {
    public volatile boolean connected;
    public Object deathRecipient;
    public Object context;
    public ServiceConnection connection;

    public PushClient(Context context) {
        this.context = context;
    }

    public void rebind(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.alipay.pushsdk.push.NotificationService");
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }
}
