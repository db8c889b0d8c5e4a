// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here AppUtils).
package com.dodola.patcher.utils;

public class AppUtils {
    public static int patcher(String oldPath, String newPath, String patchPath) {
        throw new UnsupportedOperationException();
    }
}
