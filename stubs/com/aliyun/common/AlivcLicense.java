// Stand-in for the Aliyun SDK licence API: the callback type of the licence check.
package com.aliyun.common;

public final class AlivcLicense {
    public interface LicenseCallback {
        void onResult(boolean valid, String message);
    }
}
