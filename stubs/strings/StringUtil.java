// Stand-in for an R8 string-concatenation outline (obfuscated name).
package strings;

public final class StringUtil {
    public static StringBuilder startBuilder(long value, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
