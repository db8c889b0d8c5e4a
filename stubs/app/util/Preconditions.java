// Stand-in for Kotlin's Intrinsics and Guava's Preconditions (descriptive name app.util.Preconditions).
package app.util;

import java.util.Objects;

public final class Preconditions {
    private Preconditions() {}

    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static <T> T checkNotNull(T value, String name) {
        return Objects.requireNonNull(value, name);
    }

    /**
     * Kotlin's message also names the calling method; this names only the parameter.
     */
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }
}
