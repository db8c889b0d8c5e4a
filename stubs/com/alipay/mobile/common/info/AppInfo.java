// Stand-in for com.alipay.mobile.common.info.AppInfo (mPaaS app info), reading the system display density.
package com.alipay.mobile.common.info;

import android.content.res.Resources;

public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public int getDensity() {
        return Resources.getSystem().getDisplayMetrics().densityDpi;
    }
}
