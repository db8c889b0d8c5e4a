/*
 * Receives the click or dismiss PendingIntent built by NotificationHandler and reads the MPPushMsg
 * from its extra. A click reports the open and then opens the message's URL, while a dismissal
 * reports it as ignored. Any other action only finishes. The activity always finishes within
 * onCreate.
 */
package com.alipay.pushsdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.pushsdk.content.AliPushRcvServiceReporter;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.util.PushUtil;
import com.alipay.pushsdk.util.log.LogUtil;

public class UserActionActivity extends Activity {
    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d("mPush.UserActionActivity", "UserActionActivity has been created");
        Intent intent = getIntent();
        String action = intent.getAction();
        MPPushMsg msg = null;
        // A missing extra or a value of any other type ends the activity without reporting
        // anything.
        if (intent.getParcelableExtra("mp_push_msg") instanceof MPPushMsg) {
            msg = (MPPushMsg) intent.getParcelableExtra("mp_push_msg");
        } else {
            LogUtil.e("mPush.UserActionActivity", "msg value is not instanceof MPPushMsg");
            finish();
            return;
        }
        LogUtil.d("mPush.UserActionActivity", "msg in onCreate=" + msg.toString());
        if ("mpaas.push.action.MESSAGE_CLICKED".equals(action)) {
            AliPushRcvServiceReporter.reportPushOpen(msg);
            PushUtil.openUrl(getApplicationContext(), msg);
        }
        if ("mpaas.push.action.MESSAGE_IGNORED".equals(action)) {
            AliPushRcvServiceReporter.reportPushIgnored(msg);
        }
        finish();
    }
}
