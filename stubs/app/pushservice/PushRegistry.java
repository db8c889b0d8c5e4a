// Stand-in for the mPaaS push SDK's IPC bind registry (decompiled as app.pushservice.PushRegistry).
package app.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PushRegistry {
    public IBinder.DeathRecipient deathRecipient;
    public volatile boolean bound;
    public long lastBindTime;
    public Executor executor = Executors.newSingleThreadExecutor();
    public ServiceConnection connection;

    public static void handleDisconnect(PushRegistry registry) {
    }

    /** Binds the push process's IPC service (the SDK's NotificationService) through connection and records the time. */
    public void bind() {
        lastBindTime = System.currentTimeMillis();
        Intent service = new Intent().setClassName(context, "com.alipay.pushsdk.push.NotificationService");
        context.bindService(service, connection, Context.BIND_AUTO_CREATE);
    }

    public Context context;
}
