// Stand-in for com.alipay.pushsdk.push.NotificationService (mPaaS push SDK self-channel service): runs the push connection.
package com.alipay.pushsdk.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.IBinder;

import app.bindservice.ConnectionManager;
import app.caldatix.NotificationHelper;

import com.alipay.pushsdk.BroadcastActionReceiver;

import push.connection.PushConnection;
import push.trigger.ElementParser;
import push.trigger.PushTriggerEvent;

/**
 * Created (by a bind), it builds the connection manager, connects through a system trigger and
 * listens for network changes; its binder is what the app's bind clients link their death recipients to.
 */
public class NotificationService extends Service {
    private final Binder binder = new Binder();
    private final BroadcastActionReceiver netReceiver = new BroadcastActionReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            trigger(1, "14");
        }
    };
    private ConnectionManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = new ConnectionManager(this);
        trigger(0, "10");
        IntentFilter network = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        NotificationHelper.registerPrivateBroadcastReceiver(this, netReceiver, network);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The service ends: the receiver goes and the connection closes. */
    @Override
    public void onDestroy() {
        unregisterReceiver(netReceiver);
        PushConnection connection = manager.getConnection();
        if (connection != null) {
            connection.disconnect2();
        }
        super.onDestroy();
    }

    /** Runs a PushTriggerEvent of the kind (0 system, 1 network) and code on the manager's thread. */
    public void trigger(int kind, String code) {
        PushTriggerEvent event = new PushTriggerEvent(manager, kind);
        event.code = code;
        event.elementName = ElementParser.triggerDescription(code);
        manager.submitTask(event::runIfAllowed);
    }
}
