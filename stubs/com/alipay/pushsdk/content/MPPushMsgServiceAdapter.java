// Stand-in for com.alipay.pushsdk.content.MPPushMsgServiceAdapter (mPaaS push SDK message service base).
package com.alipay.pushsdk.content;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import alipay.yunpushcore.rpc.ResultPbPB;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.ChannelReg;
import com.alipay.pushsdk.rpc.net.ResultBean;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class MPPushMsgServiceAdapter extends Service {
    /** Registers channel tokens with the push server off the main thread, one at a time. */
    private static final Executor REGISTRAR = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * As the SDK base: a message (MESSAGE_RECEIVED) or a token (REGISTRATION_ID) goes to its callback;
     * a vendor channel token is then registered with the push server and the result reported.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent == null ? null : intent.getAction();
        if (action != null && action.endsWith(".push.action.MESSAGE_RECEIVED")) {
            MPPushMsg msg = MPPushMsg.create(intent.getStringExtra("push_msgdata"), intent.getStringExtra("push_msgkey"));
            if (intent.getBooleanExtra("push_tag_clicked", false)) {
                onChannelMessageClick(msg);
            } else {
                onMessageReceive(msg);
            }
        } else if (action != null && action.endsWith(".push.action.REGISTRATION_ID")) {
            if (intent.hasExtra("push_adtoken")) {
                onTokenReceive(intent.getStringExtra("push_adtoken"));
            }
            if (intent.hasExtra("push_thirdpartytoken")) {
                PushOsType type = PushOsType.UNKNOWN;
                for (PushOsType each : PushOsType.values()) {
                    if (each.value() == intent.getIntExtra("push_thirdchannel", 0)) {
                        type = each;
                    }
                }
                String token = intent.getStringExtra("push_thirdpartytoken");
                onChannelTokenReceive(token, type);
                int channel = type.value();
                REGISTRAR.execute(() -> {
                    ResultPbPB result = ChannelReg.register(getApplicationContext(), token, channel);
                    onChannelTokenReport(new ResultBean(Boolean.TRUE.equals(result.success)));
                });
            }
        }
        return START_NOT_STICKY;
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
