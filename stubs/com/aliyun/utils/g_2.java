// Stand-in for a class of the Aliyun player SDK (obfuscated name).
package com.aliyun.utils;

public class g_2 {
    public static void a(g_2 tracker) {
        throw new UnsupportedOperationException();
    }
}
