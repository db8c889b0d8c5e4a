// Stand-in for the Alipay security SDK generic module (no native part here).
package com.alipay.alipaysecuritysdk.modules.x;

public class GenericModule implements SecurityModule {
    @Override
    public int init() {
        return 0;
    }
}
