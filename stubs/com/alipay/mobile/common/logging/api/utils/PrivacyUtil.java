// Stand-in for the mPaaS privacy-consent flag (kept in the app's preferences).
package com.alipay.mobile.common.logging.api.utils;

import android.content.Context;

public final class PrivacyUtil {
    public static boolean isUserAgreed(Context context) {
        return context.getSharedPreferences("mpaas_privacy", Context.MODE_PRIVATE).getBoolean("agreed", false);
    }
}
