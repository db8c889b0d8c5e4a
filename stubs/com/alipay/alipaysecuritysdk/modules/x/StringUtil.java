// Stand-in for the Alipay security SDK string helper.
package com.alipay.alipaysecuritysdk.modules.x;

public final class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static String normalize(String s) {
        return s == null ? "" : s;
    }
}
