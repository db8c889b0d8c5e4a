/*
 * Reads the current value of each key in a fixed list of global switch keys and passes it through
 * StringUtil.normalize. The resulting key-to-value map is serialized with o3.a_2.r into one
 * string.
 */
package com.alipay.alipaysecuritysdk.modules.x;

import com.alipay.alipaysecuritysdk.common.config.GlobalConfig;

import java.util.HashMap;

public final class SwitchSnapshot {
    public static String toJson() {
        String[] keys = {"edge_detect_use_dvm", "edge_device_color_native", "edge_device_color_degrade",
                "edge_vlc_multi_key_switch", "edge_multi_lua_switch",
                "edge_auto_lua_switch", "edge_lua_async_call", "edge_vlc_op_distinct_call", "edge_lua_uplog",
                "dtx_service_sdk_switch", "dtx_service_degrade_switch",
                "edge_cache_enable_new", "edge_lua_collect_atomic_data",
                "edge_lua_native_switch", "edge_storage_switch", "edge_storage_max_limit",
                "edge_buleshield_sign_switch",
                "edge_buleshield_si_pkg_name", "edge_buleshield_si_pkg_hash"};

        // HashMap order is unspecified, so the key order in the output is not fixed. Every key is
        // present even when its switch is unset, carrying whatever normalize returns for that
        // value.
        HashMap<String, Object> kv = new HashMap<>();
        for (String key : keys) {
            String value = GlobalConfig.getGlobalSwitch(key);
            kv.put(key, StringUtil.normalize(value));
        }

        return o3.a_2.r(kv);
    }
}
