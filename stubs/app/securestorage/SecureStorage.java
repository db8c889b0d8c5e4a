// Stand-in for flutter_secure_storage's FlutterSecureStorage (descriptive name): its own AES cipher, the key kept wrapped by an RSA key of the AndroidKeyStore; with encryptedSharedPreferences the values go to EncryptedPreferences.
package app.securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.it_nomads.fluttersecurestorage.ciphers.KeyCipherAlgorithm;
import com.it_nomads.fluttersecurestorage.ciphers.StorageCipherAlgorithm;
import com.it_nomads.fluttersecurestorage.ciphers.e_2;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

public class SecureStorage {
    public static final String PREFIX = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIHNlY3VyZSBzdG9yYWdlCg";
    private static final String AES_KEY_NAME = "VGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlCg";
    public final Context context;
    public Object options;
    public Object preferences;
    public Object cipherFactory;
    private SecretKey storageKey;

    public SecureStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    public void applyOptions() {
        if (options == null) options = new HashMap();
    }

    public boolean usesEncryptedPrefs() {
        return "true".equals(((Map) options).get("encryptedSharedPreferences"));
    }

    /** As the plugin does on each call: the preferences the call's options name, the cipher once. */
    public void ensureInitialized() throws Exception {
        Object name = options == null ? null : ((Map) options).get("sharedPreferencesName");
        String fileName = name == null ? "FlutterSecureStorage" : name.toString();
        preferences = usesEncryptedPrefs() ? new EncryptedPreferences(context, fileName)
                : context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (cipherFactory == null) {
            cipherFactory = new e_2((Map) options);
        }
    }

    /** The AES key: made once, kept in FlutterSecureKeyStorage wrapped by the plugin's RSA key in the AndroidKeyStore. */
    private SecretKey storageKey() throws Exception {
        if (storageKey != null) return storageKey;
        String alias = context.getPackageName() + ".FlutterSecureStoragePluginKey";
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(alias)) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            generator.initialize(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(2048).build());
            generator.generateKeyPair();
        }
        Cipher rsa = Cipher.getInstance(((e_2) cipherFactory).c == KeyCipherAlgorithm.RSA_ECB_PKCS1Padding
                ? "RSA/ECB/PKCS1Padding" : "RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        SharedPreferences keys = context.getSharedPreferences("FlutterSecureKeyStorage", Context.MODE_PRIVATE);
        String wrapped = keys.getString(AES_KEY_NAME, null);
        if (wrapped != null) {
            rsa.init(Cipher.UNWRAP_MODE, keyStore.getKey(alias, null));
            return storageKey = (SecretKey) rsa.unwrap(Base64.decode(wrapped, Base64.DEFAULT), "AES", Cipher.SECRET_KEY);
        }
        KeyGenerator aes = KeyGenerator.getInstance("AES");
        aes.init(128);
        storageKey = aes.generateKey();
        rsa.init(Cipher.WRAP_MODE, keyStore.getCertificate(alias).getPublicKey());
        keys.edit().putString(AES_KEY_NAME, Base64.encodeToString(rsa.wrap(storageKey), Base64.DEFAULT)).apply();
        return storageKey;
    }

    /** The storage cipher the options chose (AES/CBC with a 16-byte IV, or AES/GCM with a 12-byte one), set up for mode. */
    private Cipher storageCipher(int mode, byte[] iv) throws Exception {
        boolean gcm = ((e_2) cipherFactory).d == StorageCipherAlgorithm.AES_GCM_NoPadding;
        Cipher cipher = Cipher.getInstance(gcm ? "AES/GCM/NoPadding" : "AES/CBC/PKCS5Padding");
        cipher.init(mode, storageKey(), gcm ? new GCMParameterSpec(128, iv) : new IvParameterSpec(iv));
        return cipher;
    }

    private int ivLength() {
        return ((e_2) cipherFactory).d == StorageCipherAlgorithm.AES_GCM_NoPadding ? 12 : 16;
    }

    /** Base64 of IV + cipher text, as write stores it. */
    public String decodeValue(String stored) throws Exception {
        if (stored == null) return null;
        byte[] data = Base64.decode(stored, Base64.DEFAULT);
        byte[] iv = Arrays.copyOf(data, ivLength());
        return new String(storageCipher(Cipher.DECRYPT_MODE, iv).doFinal(data, iv.length, data.length - iv.length), StandardCharsets.UTF_8);
    }

    public void write(String key, String value) throws Exception {
        ensureInitialized();
        String stored = value;
        if (!usesEncryptedPrefs()) {
            byte[] iv = new byte[ivLength()];
            new SecureRandom().nextBytes(iv);
            byte[] body = storageCipher(Cipher.ENCRYPT_MODE, iv).doFinal(value.getBytes(StandardCharsets.UTF_8));
            stored = Base64.encodeToString(ByteBuffer.allocate(iv.length + body.length).put(iv).put(body).array(), Base64.DEFAULT);
        }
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
