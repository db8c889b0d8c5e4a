// Stand-in for the Alipay security SDK global switch store (server-delivered switches kept in a map).
package com.alipay.alipaysecuritysdk.common.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GlobalConfig {
    public static final Map<String, String> SWITCHES = new ConcurrentHashMap<>();

    public static String getGlobalSwitch(String key) {
        return SWITCHES.get(key);
    }

    public static int getGlobalSwitch(String key, String field, Integer defaultValue) {
        String json = SWITCHES.get(key);
        if (json == null) {
            return defaultValue;
        }
        o3.e_2 obj = o3.a_2.o(json);
        return obj.f.containsKey(field) ? obj.u(field) : defaultValue;
    }

    public static o3.e_2 getGlobalSwitchJson(String key, String defaultJson) {
        String json = SWITCHES.get(key);
        return o3.a_2.o(json != null ? json : defaultJson);
    }
}
