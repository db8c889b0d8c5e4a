// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here DbStorageInit).
package app.common;

public class DbStorageInit {
    public static volatile boolean initialized;

    public static void init() {
        initialized = true;
    }
}
