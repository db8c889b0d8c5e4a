// Stand-in for com.alipay.pushsdk.util.log.PushLogInterface (mPaaS push SDK log sink).
package com.alipay.pushsdk.util.log;

public interface PushLogInterface {
    void onLog(int priority, String tag, String detail);
}
