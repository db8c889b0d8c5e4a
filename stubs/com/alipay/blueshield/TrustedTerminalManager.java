// Stand-in for the Ant blueshield entry: one instance per auth code holding the modules the native SDK would provide.
package com.alipay.blueshield;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TrustedTerminalManager {
    public static int a = 1;
    private static final Map<String, TrustedTerminalManager> INSTANCES = new ConcurrentHashMap<>();
    private static volatile String initedAuthCode;
    public final Map<Class<?>, Object> modules = new ConcurrentHashMap<>();

    public static TrustedTerminalManager getInstance(Context context, String authCode) {
        initedAuthCode = authCode;
        return INSTANCES.computeIfAbsent(authCode, k -> new TrustedTerminalManager());
    }

    public static String getInitedAuthoCode() {
        return initedAuthCode;
    }

    public Object getModule(Class<?> type) {
        return modules.get(type);
    }
}
