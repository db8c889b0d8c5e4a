// Stand-in for the Alipay security SDK preference helper.
package com.alipay.alipaysecuritysdk.modules.x;

import android.content.Context;

import java.util.Map;

public final class PreferenceUtil {
    public static Map<String, ?> getAll(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
    }
}
