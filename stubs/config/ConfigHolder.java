// Stand-in for the Alipay framework's config-reader singleton holder (descriptive name config.ConfigHolder).
package config;

public class ConfigHolder {
    public static ConfigHolder instance;
    private ConfigReader reader;

    protected ConfigHolder() {
    }

    public ConfigHolder(int kind) {
    }

    public synchronized Object getDefaultBean() {
        if (reader == null) reader = new ConfigReader();
        return reader;
    }
}
