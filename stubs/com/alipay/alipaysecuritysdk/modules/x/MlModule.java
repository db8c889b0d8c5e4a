// Stand-in for the Alipay security SDK ML module (no native part here).
package com.alipay.alipaysecuritysdk.modules.x;

public class MlModule implements SecurityModule {
    @Override
    public int init() {
        return 0;
    }
}
