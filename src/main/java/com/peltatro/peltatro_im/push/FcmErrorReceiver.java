/*
 * Logs only the numeric code carried by the push SDK's FCM initialization failure broadcast, and
 * only once privacy consent has been granted; broadcasts with any other action are dropped.
 */
package com.peltatro.peltatro_im.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.startup.PrivacyConsentStore;

/**
 * 接收 MPaaS 推送的 FCM 初始化失败广播；获得授权后只记录错误码，不记录其他内容。
 */
public final class FcmErrorReceiver extends BroadcastReceiver {
    public FcmErrorReceiver()
    {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"action.mpaas.push.error.fcm.init".equals(intent.getAction())
                || !PrivacyConsentStore.isConsentGranted(context)) return;
        // A missing "error" extra is logged as -1.
        Log.w("QlPush", "event=fcm-init-failed code="
                + intent.getIntExtra("error", -1));
    }
}
