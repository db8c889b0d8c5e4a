// Stand-in for Kotlin's platform random source on newer SDKs, handing on to SecureRandom.
package platform;

import java.security.SecureRandom;
import java.util.Random;

public final class SecureRandomSource extends random.RandomSource {
    private final SecureRandom random = new SecureRandom();

    @Override
    public Random getRandom() {
        return random;
    }
}
