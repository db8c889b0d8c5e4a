// Stand-in for com.alipay.pushsdk.push.AppInfoRecvIntentService (mPaaS push SDK's app-info update service).
package com.alipay.pushsdk.push;

import android.content.Intent;
import android.util.Log;

import com.alipay.pushsdk.content.OreoServiceUnlimitedIntentService;

public class AppInfoRecvIntentService extends OreoServiceUnlimitedIntentService {
    public static final String g = "AppInfoRecvIntentService";

    @Override
    public void onHandleIntent(Intent intent) {
        Log.d(g, "app info " + (intent == null ? null : intent.getAction()));
    }
}
