// Stand-in for an R8 outline-helper holder (hashCode outline; descriptive name).
package support;

public final class StringUtil {
    private StringUtil() {}

    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
