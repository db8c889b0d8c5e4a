// Stand-in for com.alipay.pushsdk.content.OreoServiceUnlimitedIntentService (mPaaS push SDK).
package com.alipay.pushsdk.content;

public abstract class OreoServiceUnlimitedIntentService extends android.app.Service {
    public abstract void onHandleIntent(android.content.Intent intent);

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
