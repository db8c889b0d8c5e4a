// Stand-in for the mPaaS push SDK channel-type enum.
package com.alipay.pushsdk.data;

public enum PushOsType {
    UNKNOWN(0), ANDROID(1), HUAWEI(3), OPPO(2), VIVO(4), XIAOMI(5), HONOR(6);

    private final int value;

    PushOsType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
