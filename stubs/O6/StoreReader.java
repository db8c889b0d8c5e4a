// Stand-in for androidx.datastore Preferences.get with a default (obfuscated name).
package O6;

public final class StoreReader {
    public static Object getOrDefault(P0.b_2 preferences, P0.d_2 key, Object defaultValue) {
        Object value = preferences.a().get(key);
        return value != null ? value : defaultValue;
    }
}
