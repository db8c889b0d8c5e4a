/*
 * Runnable that, when run, passes its stored callback to AlivcBase.nativeCheckLicense on whichever
 * thread executes it.
 */
package com.aliyun.common;

public final class LicenseCheckTask implements Runnable {

    public final AlivcLicense.LicenseCallback licenseCallback;

    public LicenseCheckTask(AlivcLicense.LicenseCallback licenseCallback) {
        this.licenseCallback = licenseCallback;
    }

    @Override
    public final void run() {
        AlivcBase.nativeCheckLicense(licenseCallback);
    }
}
