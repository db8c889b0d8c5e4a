// Stand-in for an R8 outline-helper holder (data-class hashCode step for a long; descriptive name).
package hashing;

public final class HashCodes {
    private HashCodes() {}

    public static int combine(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
