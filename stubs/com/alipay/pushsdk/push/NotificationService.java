// Stand-in for com.alipay.pushsdk.push.NotificationService (mPaaS push SDK self-channel service).
package com.alipay.pushsdk.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NotificationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
