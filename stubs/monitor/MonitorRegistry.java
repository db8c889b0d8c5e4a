// Stand-in for the Alipay monitor registry (obfuscated name).
package monitor;

public final class MonitorRegistry {
    private static final MonitorRegistry INSTANCE = new MonitorRegistry();
    public volatile Object adapter = new MonitorAdapter();

    public static MonitorRegistry getInstance() {
        return INSTANCE;
    }

    public Object getAdapter() {
        return adapter;
    }
}
