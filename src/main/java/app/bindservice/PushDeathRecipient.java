/*
 * Reacts to the death of a bound binder, using the switching code to decide what the target is and
 * how to recover. Code 0 treats the target as a PushClient and repeats the disconnect path of
 * BindServiceConnection: clear the connected flag, rebind and trigger an app-info update. Any
 * other code treats it as a PushRegistry, lets it handle the disconnect and then queues two
 * RegistryTasks.
 */
package app.bindservice;

import app.pushservice.PushRegistry;

import app.pushservice.RegistryTask;

import app.media.signature.JsonUtils;

import app.media.signature.SocketUtil;

import app.notify.PushClient;

import app.caldatix.AppInfoUpdater;

import android.content.Context;
import android.os.IBinder;

import com.alipay.pushsdk.util.log.LogUtil;

public final class PushDeathRecipient implements IBinder.DeathRecipient {

    public final int switching;
    /**
     * Must match switching: a PushClient for 0 and a PushRegistry otherwise, or the cast in
     * binderDied throws ClassCastException.
     */
    public final Object target;

    public PushDeathRecipient(int p1, Object p2) {
        this.switching = p1;
        this.target = p2;
    }

    @Override
    public final void binderDied() {
        switch (this.switching) {
            case 0:
                LogUtil.d("BindPushServiceManager", "IPCManagerDeathRecipient#binderDied");
                PushClient client = (PushClient) this.target;
                client.connected = false;
                client.rebind((Context) client.context);
                new AppInfoUpdater((Context) client.context).triggerUpdate("10");
                break;
            default:
                SocketUtil.logInfo("BindPushServiceManager", "IPCManagerDeathRecipient#binderDied");
                PushRegistry registry = (PushRegistry) this.target;
                PushRegistry.handleDisconnect(registry);
                // The registry is reset and marked stopped before queuing both follow-up tasks.
                // One task is posted and the other runs on executor.
                registry.bound = false;
                JsonUtils.post(new RegistryTask(registry, 1));
                registry.executor.execute(new RegistryTask(registry, 0));
                break;
        }
    }
}
