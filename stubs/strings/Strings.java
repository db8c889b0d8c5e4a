// Stand-in for an R8 outline helper (string concatenation; descriptive name).
package strings;

public final class Strings {
    private Strings() {}

    public static String concat(String a, String b) {
        return a + b;
    }
}
