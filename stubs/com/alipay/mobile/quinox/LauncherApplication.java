// Stand-in for com.alipay.mobile.quinox.LauncherApplication (mPaaS launcher application).
package com.alipay.mobile.quinox;

import android.app.Application;

public class LauncherApplication extends Application {
    public static boolean NEED_SYNC;
    private static LauncherApplication instance;

    public LauncherApplication() {
        instance = this;
    }

    public static LauncherApplication getInstance() {
        return instance;
    }
}
