// Stand-in for the Alipay transport config manager base (obfuscated name v5.b_2): values by item key, else the item's default.
package v5;

import java.util.concurrent.ConcurrentHashMap;

public class b_2 {
    public final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();

    public String getString(a_2 item) {
        String value = values.get(item.a());
        return value != null ? value : item.b();
    }

    public String getValue(a_2 item) {
        return getString(item);
    }

    public int getIntValue(a_2 item) {
        try {
            return Integer.parseInt(getString(item));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public int getInt(a_2 item) {
        return getIntValue(item);
    }

    /** reload from the shared switch file (shared_prefs/sdkSharedSwitch.xml, written by other processes too). */
    public void updateConfig(android.content.Context context) {
        for (java.util.Map.Entry<String, ?> entry : context.getSharedPreferences("sdkSharedSwitch", 4).getAll().entrySet()) {
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
    }
}
