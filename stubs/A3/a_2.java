// Stand-in for an R8 outline-helper holder (hashCode outline; obfuscated name).
package A3;

public final class a_2 {
    private a_2() {}

    /** concatenation of two parts. */
    public static String f(String a, String b) {
        return a + b;
    }

    /** concatenation of four parts. */
    public static String j(String a, Object b, String c, Object d) {
        return a + b + c + d;
    }

    public static void A(Throwable t, StringBuilder sb, String tag) {
        android.util.Log.e(tag, sb.append(t).toString());
    }

    public static int a(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
