package com.peltatro.peltatro_im.push;

import android.util.Log;

import com.alipay.pushsdk.util.log.PushLogInterface;

/** Reports push SDK errors with a fixed message, leaving out the SDK's own log details. */
public final class RedactingPushLogger implements PushLogInterface {
    @Override
    public void onLog(int priority, String tag, String detail) {
        // Only ERROR and higher are reported. The SDK's tag and detail are always dropped.
        if (priority >= Log.ERROR) Log.e("QlPushSdk", "mPaaS push SDK error (details redacted)");
    }
}
