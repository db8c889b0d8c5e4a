// Stand-in for com.it_nomads.fluttersecurestorage.ciphers.KeyCipherAlgorithm (flutter_secure_storage).
package com.it_nomads.fluttersecurestorage.ciphers;

/**
 * Constants lack cipher factories.
 */
public enum KeyCipherAlgorithm {
    RSA_ECB_PKCS1Padding,
    RSA_ECB_OAEPwithSHA_256andMGF1Padding
}
