// Stand-in for a class of Google Tink (renamed here DigestProvider).
package crypto;

public interface DigestProvider {
    Object getInstance(String algorithm, java.security.Provider provider) throws java.security.NoSuchAlgorithmException, javax.crypto.NoSuchPaddingException;
}
