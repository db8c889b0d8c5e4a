// Stand-in for the mPaaS DeviceInfo (utdid holder).
package com.alipay.mobile.common.info;

import java.util.UUID;

public final class DeviceInfo {
    private static final DeviceInfo INSTANCE = new DeviceInfo();
    private final String mDid = UUID.randomUUID().toString().replace("-", "");

    public static DeviceInfo getInstance() {
        return INSTANCE;
    }

    public String getmDid() {
        return mDid;
    }
}
