// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ConfigManager2).
package app.transport;

public class ConfigManager2 {
    private static final ConfigManager2 INSTANCE = new ConfigManager2();

    public static ConfigManager2 getInstance() {
        return INSTANCE;
    }

    public int getIntValue(ConfigKey key) {
        return key.c();
    }

    public String getValue(ConfigKey key) {
        return key.b();
    }

    public void updateConfig(android.content.Context context) {
    }
}
