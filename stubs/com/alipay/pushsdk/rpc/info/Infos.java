// Stand-in for the mPaaS push SDK app-info accessor (com.alipay.pushsdk.rpc.info.Infos).
package com.alipay.pushsdk.rpc.info;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class Infos {
    public static final Infos info = new Infos();

    private static String meta(Context context, String key) {
        try {
            Bundle b = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return b == null ? null : b.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String appId(Context context) {
        return meta(context, "mpaas_appid");
    }

    public String worksapceId(Context context) {
        return meta(context, "mpaas_workspaceid");
    }

    public String appVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Integer osType() {
        return 2;
    }
}
