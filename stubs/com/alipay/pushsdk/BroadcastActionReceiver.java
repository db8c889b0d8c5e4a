// Stand-in for com.alipay.pushsdk.BroadcastActionReceiver (mPaaS push SDK).
package com.alipay.pushsdk;

public class BroadcastActionReceiver extends android.content.BroadcastReceiver {
    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
    }
}
