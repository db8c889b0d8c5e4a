package crypto.keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

import crypto.util.KeyNames;
import crypto.util.SecureRandomBytes;

/** Wrapper around Android Keystore to generate keys and access keys. */
public final class AndroidKeystore {
    /** Guards the key existence check and key generation in {@link #generateKeyIfAbsent}. */
    public static final Object lock = new Object();

    public KeyStore keyStore;

    /**
     * Every load failure is rethrown as IllegalStateException, so the checked exceptions in the
     * signature never escape from here.
     */
    public AndroidKeystore() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(/* param= */ null);
            this.keyStore = keyStore;
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * If the specified key is not found in the Android Keystore, generates a new key.
     *
     * @param masterKeyUri the URI to the key
     * @throws GeneralSecurityException if the key cannot be generated
     * @return true if a new key is generated
     */
    public static boolean generateKeyIfAbsent(String masterKeyUri)
            throws GeneralSecurityException {
        try {
            // A fresh keystore is opened on every call. The static lock makes the check and the
            // generation one step across threads of this process, so two callers cannot both
            // generate the key.
            AndroidKeystore keystore = new AndroidKeystore();
            synchronized(lock) {
                if (keystore.hasKey(masterKeyUri)) {
                    return false;
                } else {
                    generateKey(masterKeyUri);
                    return true;
                }
            }
        } catch (Throwable t) {
            // Rethrows the original throwable, including the constructor's IllegalStateException,
            // without wrapping it.
            throw sneakyThrow(t);
        }
    }

    public static void generateKey(String masterKeyUri)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        String keyId = KeyNames.aliasFor(masterKeyUri);
        // The key is AES-256 for GCM only and lives in the Android Keystore under the alias
        // derived from the URI. The Keystore requires no padding with GCM.
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(
                new KeyGenParameterSpec.Builder(
                        keyId,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setKeySize(256)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
        keyGenerator.generateKey();
    }

    /**
     * Gets the specified key in the Android Keystore and checks that it round-trips a message.
     *
     * @param masterKeyUri the URI to the key
     * @throws GeneralSecurityException if the key cannot be used
     * @return an instance of {@link AesGcmCipher}
     */
    public final synchronized AesGcmCipher getAead(String masterKeyUri) throws GeneralSecurityException {
        AesGcmCipher aesGcm = new AesGcmCipher(KeyNames.aliasFor(masterKeyUri), keyStore);
        // Round-trips ten random bytes with empty associated data before handing out the cipher,
        // so an unusable key fails here rather than on real data.
        byte[] plaintext = SecureRandomBytes.randBytes(10);
        byte[] associatedData = new byte[0];
        byte[] ciphertext = aesGcm.encrypt(plaintext, associatedData);
        if (!Arrays.equals(
                plaintext, aesGcm.decrypt(ciphertext, associatedData))) {
            throw new KeyStoreException(
                    "cannot use Android Keystore: encryption/decryption of non-empty message and empty"
                            + " aad returns an incorrect result");
        }
        return aesGcm;
    }

    /**
     * Checks if the specified key exists in the Android Keystore.
     *
     * @param masterKeyUri the URI to the key
     * @return true if the key is found
     * @throws GeneralSecurityException if the Keystore cannot be reloaded
     */
    public final synchronized boolean hasKey(String masterKeyUri) throws GeneralSecurityException {
        String keyId = KeyNames.aliasFor(masterKeyUri);
        try {
            return keyStore.containsAlias(keyId);
        } catch (NullPointerException e) {
            Log.w("c", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            // Random back-off of 0 to 39 ms before reloading.
            int milliseconds = (int) (Math.random() * 4 * 10);
            try {
                Thread.sleep(milliseconds);
            } catch (InterruptedException ex) {
            }
            try {
                // Replaces the shared keyStore field, and synchronized keeps other instance
                // methods off it during the reload. The second containsAlias is not retried.
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
            } catch (IOException ex) {
                throw new GeneralSecurityException(ex);
            }
            return keyStore.containsAlias(keyId);
        }
    }

    /** Rethrows the given throwable unchanged without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
