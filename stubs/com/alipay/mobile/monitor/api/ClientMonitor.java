// Stand-in for com.alipay.mobile.monitor.api.ClientMonitor (mPaaS monitor SDK).
package com.alipay.mobile.monitor.api;

import android.content.Context;

public class ClientMonitor {
    private static ClientMonitor instance;

    public final Context context;

    private ClientMonitor(Context context) {
        this.context = context;
    }

    public static synchronized ClientMonitor createInstance(Context context) {
        if (instance == null) {
            instance = new ClientMonitor(context.getApplicationContext());
        }
        return instance;
    }
}
