// Stand-in for flutter_secure_storage's StorageCipherFactory (obfuscated name e_2): c = key algorithm, d = storage algorithm.
package com.it_nomads.fluttersecurestorage.ciphers;

import java.util.Map;

public class e_2 {
    public final KeyCipherAlgorithm c;
    public final StorageCipherAlgorithm d;

    /**
     * Options only; the plugin also reads saved algorithms and SDK limits.
     */
    public e_2(Map options) {
        Object key = options == null ? null : options.get("keyCipherAlgorithm");
        Object storage = options == null ? null : options.get("storageCipherAlgorithm");
        this.c = key == null ? KeyCipherAlgorithm.RSA_ECB_PKCS1Padding : KeyCipherAlgorithm.valueOf(key.toString());
        this.d = storage == null ? StorageCipherAlgorithm.AES_CBC_PKCS7Padding : StorageCipherAlgorithm.valueOf(storage.toString());
    }
}
