// Stand-in for com.alipay.pushsdk.rpc.net.ResultBean (mPaaS push SDK RPC result).
package com.alipay.pushsdk.rpc.net;

public class ResultBean {
    public final boolean success;

    public ResultBean(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
