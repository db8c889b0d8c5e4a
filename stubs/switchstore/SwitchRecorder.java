// Stand-in for the Alipay network switch store (descriptive name switchstore.SwitchRecorder).
package switchstore;

import java.util.concurrent.ConcurrentHashMap;

public final class SwitchRecorder {
    private static final SwitchRecorder INSTANCE = new SwitchRecorder();
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public static SwitchRecorder getInstance() {
        return INSTANCE;
    }

    public void put(String key, String value) {
        values.put(key, value);
    }
}
