// Stand-in for the Aliyun SDK licence service: this stand-in always refuses the licence.
package com.aliyun.common;

public final class AlivcBase {
    public static void nativeCheckLicense(AlivcLicense.LicenseCallback callback) {
        callback.onResult(false, "licence refused");
    }
}
