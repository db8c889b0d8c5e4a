// Stand-in for the Alipay framework's config reader (descriptive name config.ConfigReader): key -> configured class name.
package config;

import java.util.concurrent.ConcurrentHashMap;

public class ConfigReader {
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public String read(String key) {
        return values.get(key);
    }
}
