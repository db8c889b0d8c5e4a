// Stand-in for the Alipay security SDK context holder.
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

public final class SecuritySdkContext {
    private static final SecuritySdkContext INSTANCE = new SecuritySdkContext();
    public volatile Context context;
    public volatile CommandListener commandListener;
    public volatile CommandExecutor commandExecutor;

    public static SecuritySdkContext getInstance() {
        return INSTANCE;
    }
}
