// Stand-in for the Ant blueshield signature module.
package com.alipay.blueshield;

public interface ISafeSignatureModule {
    String signString(int type, String appKey, String content);
}
