// Stand-in for Tink's EngineFactory: DEFAULT.factory.getInstance hands on to javax.crypto.Cipher.
package cipher;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

public final class CipherProvider {
    public static final CipherProvider DEFAULT = new CipherProvider();
    public final Factory factory = Cipher::getInstance;

    public interface Factory {
        Cipher getInstance(String transformation) throws GeneralSecurityException;
    }
}
