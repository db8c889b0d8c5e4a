// Stand-in for Tink's AndroidKeystoreAesGcm: AES/GCM with a 12-byte IV prefix, keyed by a Keystore alias.
package crypto.keystore;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipher {
    private final SecretKey key;

    public AesGcmCipher(String alias, KeyStore keyStore) throws GeneralSecurityException {
        key = (SecretKey) keyStore.getKey(alias, null);
        if (key == null) {
            throw new java.security.InvalidKeyException("Keystore cannot load the key with ID: " + alias);
        }
    }

    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        // Draws its own random 12-byte IV and passes it in, whereas Tink lets the Keystore cipher
        // generate the IV and reads it back with getIV.
        byte[] iv = crypto.util.SecureRandomBytes.randBytes(12);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
        cipher.updateAAD(associatedData);
        byte[] body = cipher.doFinal(plaintext);
        return ByteBuffer.allocate(12 + body.length).put(iv).put(body).array();
    }

    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < 12 + 16) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, ciphertext, 0, 12));
        cipher.updateAAD(associatedData);
        return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
    }
}
