// Stand-in for com.it_nomads.fluttersecurestorage.ciphers.StorageCipherAlgorithm (flutter_secure_storage).
package com.it_nomads.fluttersecurestorage.ciphers;

/**
 * No cipher factories.
 */
public enum StorageCipherAlgorithm {
    AES_CBC_PKCS7Padding,
    AES_GCM_NoPadding
}
