// Stand-in for the Alipay security SDK module interface.
package com.alipay.alipaysecuritysdk.modules.x;

public interface SecurityModule {
    int init();
}
