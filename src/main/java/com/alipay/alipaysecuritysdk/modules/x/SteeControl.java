/*
 * Decides per feature whether the STEE path may be used, from the stee_control_config global
 * switch. A feature is enabled only when that config's open value is non-zero and the feature's
 * number is absent from its disable_list. Any exception while reading or parsing the config yields
 * false.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import com.alipay.alipaysecuritysdk.common.config.GlobalConfig;

public final class SteeControl {
    public static boolean isEnabled(SteeFeature feature) {
        boolean enabled = false;
        try {
            // 0 is passed as the default for open. When open is 0, every feature is disabled
            // without reading disable_list.
            if (GlobalConfig.getGlobalSwitch("stee_control_config", "open", Integer.valueOf(0)) != 0) {
                // Matching is on feature.value, the number given to each constant, not on its
                // name.
                enabled = !o3.a_2.o(GlobalConfig.getGlobalSwitch("stee_control_config")).v("disable_list").f.contains(feature.value);
            }
        } catch (Throwable ignore) {
        }
        return enabled;
    }
    
    public enum SteeFeature {
        STEE_INIT                       (1),
        STEE_GET_CRYPTO_COMM            (2),

        // 对称加密
        STEE_AES_128                    (3), //AES128
        STEE_AES_192                    (4), //AES192
        STEE_AES_256                    (5), //AES256
        STEE_SM4                        (6), //SM4
        STEE_RC4                        (7), //RC4

        STEE_STATIC_ENCRYPT             (8), //静态加解密
        STEE_UNCOPY                     (9), //动态加解密
        STEE_SFAE_ENCRYPT               (10),

        STEE_AI_PROTECT                 (11),
        STEE_WB_CRYPTO                  (12),
        STEE_EXTRA_DATA                 (13), //额外信息采集
        STEE_AI_DTX_PROTECT             (14),
        STEE_AI_DTX_PROTECT_API         (15),

        STEE_TTM_INIT                   (20),
        STEE_TTM_TRUST_SIGN             (21),
        STEE_TTM_DYNAMIC_CRYPTO         (22),
        STEE_TTM_SAFE_OTP               (23),
        STEE_TTM_EVELOPE_CRYPTO         (24),
        STEE_VM_OTP                     (25);

        /**
         * The numbers jump from 15 to 20. disable_list entries are matched against these values,
         * so renumbering a constant changes which config entry disables it.
         */
        private int value;
        SteeFeature(int value) { this.value = value; }
    }
}
