// Stand-in for an R8 outline helper (string building; descriptive name).
package app.text;

public final class StringUtil {
    private StringUtil() {}

    public static String appendWithSuffix(String suffix, StringBuilder sb, Object value) {
        return sb.append(value).append(suffix).toString();
    }
}
