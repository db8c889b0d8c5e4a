// Stand-in for a class of Google Tink (renamed here CryptoProvider).
package crypto;

public interface CryptoProvider {
    Object hashValue(String algorithm) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException;
}
