// Stand-in for an R8 hashCode outline helper (obfuscated name k1.u_2).
package k1;

public final class u_2 {
    private u_2() {}

    public static int b(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
