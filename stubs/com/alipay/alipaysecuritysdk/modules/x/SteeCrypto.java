// Stand-in for the Alipay security SDK STEE crypto module interface.
package com.alipay.alipaysecuritysdk.modules.x;

public interface SteeCrypto extends SecurityModule {
    byte[] encrypt(byte[] plainData);

    byte[] decrypt(byte[] cipherData);

    void release();
}
