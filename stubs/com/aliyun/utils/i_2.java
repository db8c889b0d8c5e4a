// Stand-in for the Aliyun player's native-library loader (obfuscated name): d loads the libraries, b tells whether they loaded.
package com.aliyun.utils;

public final class i_2 {
    private static volatile boolean loaded;

    public static synchronized void d() {
        if (loaded) {
            return;
        }
        try {
            System.loadLibrary("alivcffmpeg");
            System.loadLibrary("saasCorePlayer");
            loaded = true;
        } catch (Throwable e) {
            loaded = false;
        }
    }

    public static boolean b() {
        return loaded;
    }
}
