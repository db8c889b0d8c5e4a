// Stand-in for com.alipay.pushsdk.push.AppInfoRecvIntentService (mPaaS push SDK's app-info update service).
package com.alipay.pushsdk.push;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public class AppInfoRecvIntentService extends IntentService {
    public static final String g = "AppInfoRecvIntentService";

    public AppInfoRecvIntentService() {
        super(g);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(g, "app info " + (intent == null ? null : intent.getAction()));
    }
}
