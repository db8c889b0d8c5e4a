// Stand-in for com.alipay.pushsdk.content.MPPushMsgServiceAdapter (mPaaS push SDK message service base).
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;

public abstract class MPPushMsgServiceAdapter extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** True when the app handled the message; false lets the SDK show it. */
    public boolean onMessageReceive(MPPushMsg msg) {
        return false;
    }

    public void onTokenReceive(String token) {
    }

    public void onChannelTokenReceive(String token, PushOsType type) {
    }

    public void onChannelTokenReport(ResultBean result) {
    }

    public boolean onChannelMessageClick(MPPushMsg msg) {
        return false;
    }
}
