// Stand-in for Media3's Assertions.checkNotNull.
package common;

public final class ReasonKeys {
    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
