// Stand-in for com.alipay.pushsdk.content.OreoServiceUnlimited (mPaaS push SDK service starter).
package com.alipay.pushsdk.content;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import app.push.OreoServiceConnection;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OreoServiceUnlimited {
    private static final Map<String, ServiceConnection> CONNECTIONS = new ConcurrentHashMap<>();

    public static Map<String, ServiceConnection> access$000() {
        return CONNECTIONS;
    }

    /**
     * Before API 26 a plain start. From 26, where background starts are refused, the service is
     * bound and OreoServiceConnection hands it the intent over a transaction, then unbinds.
     */
    public static ComponentName startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT < 26) {
            return context.startService(intent);
        }
        OreoServiceConnection connection = new OreoServiceConnection();
        connection.target = intent;
        connection.contextRef = new WeakReference<>(context);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE) ? intent.getComponent() : null;
    }
}
