// Stand-in for Kotlin's AbstractPlatformRandom (a source of java.util.Random).
package random;

import java.util.Random;

public abstract class RandomSource {
    public abstract Random getRandom();
}
