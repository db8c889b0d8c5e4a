// Stand-in for the mPaaS push SDK per-vendor register info type.
package com.alipay.pushsdk;

public interface IPushRegisterInfo {
}
