// Stand-in for the Ant blueshield entry: one instance per auth code; no native SDK here, so it provides no modules.
package com.alipay.blueshield;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrustedTerminalManager {
    public static int a = 1;
    private static final Map<String, TrustedTerminalManager> INSTANCES = new ConcurrentHashMap<>();
    private static volatile String initedAuthCode;

    public static TrustedTerminalManager getInstance(Context context, String authCode) {
        initedAuthCode = authCode;
        return INSTANCES.computeIfAbsent(authCode, k -> new TrustedTerminalManager());
    }

    public static String getInitedAuthoCode() {
        return initedAuthCode;
    }

    public Object getModule(Class<?> type) {
        return null;
    }
}
