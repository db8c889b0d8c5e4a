// Stand-in for com.google.common.base.Preconditions / Media3 Assertions (obfuscated name).
package validation;

public final class Checks {
    public static Object checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
