/*
 * Defines DEFAULT_INDEX, set to zero in the static initializer.
 */
package app.push;

import java.util.concurrent.TimeUnit;

public abstract class ServiceConstants {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        TimeUnit.MINUTES.toMillis(1L);
    }
}
