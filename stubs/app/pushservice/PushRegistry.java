// Stand-in for the mPaaS push SDK's IPC bind registry (decompiled as app.pushservice.PushRegistry).
package app.pushservice;

import android.os.IBinder;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class PushRegistry {
    public IBinder.DeathRecipient deathRecipient;
    public Object ipcManager;
    public volatile boolean bound;
    public long lastBindTime;
    public Executor executor = Executors.newSingleThreadExecutor();

    public static void handleDisconnect(PushRegistry registry) {
        registry.ipcManager = null;
    }

    public android.content.Context context;
}
