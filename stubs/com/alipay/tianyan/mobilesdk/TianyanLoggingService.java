// Stand-in for com.alipay.tianyan.mobilesdk.TianyanLoggingService (mPaaS Tianyan logging service).
package com.alipay.tianyan.mobilesdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TianyanLoggingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
