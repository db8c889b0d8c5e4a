// Stand-in for com.alipay.pushsdk.content.OreoServiceUnlimited (mPaaS push SDK service starter).
package com.alipay.pushsdk.content;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OreoServiceUnlimited {
    private static final Map<String, ServiceConnection> CONNECTIONS = new ConcurrentHashMap<>();

    public static Map<String, ServiceConnection> access$000() {
        return CONNECTIONS;
    }

    public static ComponentName startService(Context context, Intent intent) {
        return context.startService(intent);
    }
}
