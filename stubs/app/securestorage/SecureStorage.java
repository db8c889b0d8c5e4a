// Stand-in for flutter_secure_storage's FlutterSecureStorage (descriptive name). No Android keystore here: values are kept Base64-encoded.
package app.securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.it_nomads.fluttersecurestorage.ciphers.e_2;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SecureStorage {
    public static final String PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg";
    public final Context context;
    public Object options;
    public Object preferences;
    public Object cipherFactory;

    public SecureStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    public void applyOptions() {
        if (options == null) options = new HashMap();
    }

    public boolean usesEncryptedPrefs() {
        return "true".equals(((Map) options).get("encryptedSharedPreferences"));
    }

    public void ensureInitialized() throws Exception {
        if (preferences == null) {
            Object name = options == null ? null : ((Map) options).get("sharedPreferencesName");
            preferences = context.getSharedPreferences(name == null ? "FlutterSecureStorage" : name.toString(), Context.MODE_PRIVATE);
            cipherFactory = new e_2((Map) options);
        }
    }

    public String decodeValue(String stored) throws Exception {
        if (stored == null) return null;
        return new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public void write(String key, String value) throws Exception {
        ensureInitialized();
        String stored = usesEncryptedPrefs() ? value : Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        ((SharedPreferences) preferences).edit().putString(key, stored).apply();
    }

    public Map<String, String> readAll() throws Exception {
        ensureInitialized();
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> e : ((SharedPreferences) preferences).getAll().entrySet()) {
            if (e.getKey().startsWith(PREFIX + "_")) {
                String value = (String) e.getValue();
                all.put(e.getKey().substring(PREFIX.length() + 1), usesEncryptedPrefs() ? value : decodeValue(value));
            }
        }
        return all;
    }
}
