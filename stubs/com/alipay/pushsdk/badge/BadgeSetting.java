// Stand-in for com.alipay.pushsdk.badge.BadgeSetting (mPaaS push SDK badge settings, kept in SharedPreferences).
package com.alipay.pushsdk.badge;

import android.content.Context;

public final class BadgeSetting {
    private static final String PREFS = "mpaas_push_badge";

    public static void setBadgeActivityClassName(Context context, String className) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("activity", className).apply();
    }

    public static void setAutoClearBadges(Context context, boolean autoClear) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("autoClear", autoClear).apply();
    }
}
