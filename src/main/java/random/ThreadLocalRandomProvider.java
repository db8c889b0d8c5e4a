/*
 * Gives each thread its own java.util.Random through a kind-0 ThreadLocalFactory, and checks the
 * value for null before the cast.
 */
package random;

import checks.Preconditions;

import java.util.Random;

public final class ThreadLocalRandomProvider extends RandomSource {
    public final ThreadLocalFactory randomHolder = new ThreadLocalFactory(0);

    @Override
    public final Random getRandom() {
        Object o = randomHolder.get();
        Preconditions.checkNotNull(o, "get(...)");
        return (Random)o;
    }
}
