// Stand-in for Tink's Random.randBytes.
package crypto.util;

import java.security.SecureRandom;

public final class SecureRandomBytes {
    public static byte[] randBytes(int size) {
        byte[] out = new byte[size];
        new SecureRandom().nextBytes(out);
        return out;
    }
}
