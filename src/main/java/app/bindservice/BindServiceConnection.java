/*
 * Tracks the binding to the push service for a PushClient: on connect it marks the client
 * connected and links a death recipient to the binder; on disconnect it clears the flag, rebinds
 * and requests an app-info update.
 */
package app.bindservice;

import app.notify.PushClient;

import app.caldatix.AppInfoUpdater;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.pushsdk.util.log.LogUtil;

public final class BindServiceConnection implements ServiceConnection {

    public final PushClient client;

    public BindServiceConnection(PushClient c) {
        this.client = c;
    }

    @Override
    public final void onServiceConnected(ComponentName n, IBinder b) {
        PushClient client = this.client;
        client.connected = true;
        LogUtil.d("BindPushServiceManager", "onServiceConnected finish");
        try {
            // The recipient is created once and kept on the client, so later connections link the
            // same object; a RemoteException from linkToDeath is only logged, and the client stays
            // marked connected.
            if ((PushDeathRecipient) client.deathRecipient == null) {
                client.deathRecipient = new PushDeathRecipient(0, client);
            }
            b.linkToDeath((PushDeathRecipient) client.deathRecipient, 0);
        } catch (RemoteException e) {
            LogUtil.printErr(e);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName p1) {
        PushClient client = this.client;
        client.connected = false;
        LogUtil.d("BindPushServiceManager", "onServiceDisconnected finish. ");
        // This is the same recovery as case 0 of PushDeathRecipient: rebind first, then trigger an
        // update with the code "10".
        client.rebind((Context) client.context);
        new AppInfoUpdater((Context) client.context).triggerUpdate("10");
    }
}
