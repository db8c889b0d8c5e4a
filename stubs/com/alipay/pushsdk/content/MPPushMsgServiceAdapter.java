// Stand-in for com.alipay.pushsdk.content.MPPushMsgServiceAdapter (mPaaS push SDK message service base).
package com.alipay.pushsdk.content;

import android.content.Intent;

import alipay.yunpushcore.rpc.ResultPbPB;

import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.ChannelReg;
import com.alipay.pushsdk.rpc.net.ResultBean;

public abstract class MPPushMsgServiceAdapter extends OreoServiceUnlimitedIntentService {
    /**
     * As the SDK base: a message (MESSAGE_RECEIVED) or a token (REGISTRATION_ID) goes to its callback;
     * a vendor channel token is then registered with the push server (on the service's thread) and the
     * result reported, a registration that throws as a failure.
     */
    @Override
    public void onHandleIntent(Intent intent) {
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
                boolean registered;
                try {
                    ResultPbPB result = ChannelReg.register(getApplicationContext(), token, type.value());
                    registered = Boolean.TRUE.equals(result.success);
                } catch (RuntimeException e) {
                    registered = false;
                }
                onChannelTokenReport(new ResultBean(registered));
            }
        }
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
