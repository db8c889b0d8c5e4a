// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here ConfigStore).
package push.core;

public class ConfigStore {
    private final android.content.SharedPreferences prefs;

    public ConfigStore(Object owner) {
        prefs = null;
    }

    private ConfigStore(android.content.Context context) {
        prefs = context.getSharedPreferences("mpaas_push_config", android.content.Context.MODE_PRIVATE);
    }

    public static ConfigStore getInstance(android.content.Context context) {
        return new ConfigStore(context.getApplicationContext());
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    /** lookup(host). */
    public java.net.InetAddress[] lookup(String host) {
        try {
            return java.net.InetAddress.getAllByName(host);
        } catch (java.net.UnknownHostException e) {
            return new java.net.InetAddress[0];
        }
    }
}
