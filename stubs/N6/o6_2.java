// Stand-in for androidx.datastore.preferences.core.PreferencesKeys.stringSetKey (obfuscated name).
package N6;

public final class o6_2 {
    public static P0.d_2 a(String name) {
        return new P0.d_2(name);
    }
}
