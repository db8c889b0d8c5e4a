// Stand-in for com.alipay.pushsdk.push.PushAppInfo (mPaaS push SDK app info, kept in ConfigStore).
package com.alipay.pushsdk.push;

import android.content.Context;

import push.core.ConfigStore;

public class PushAppInfo {
    public final Context context;

    public PushAppInfo(Context context) {
        this.context = context;
    }

    public void setAppToken(String token) {
        ConfigStore.getInstance(context).putString("APP_TOKEN", token);
    }
}
