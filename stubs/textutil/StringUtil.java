// Stand-in for an obfuscated string helper (StringBuilder append-and-finish).
package textutil;

public final class StringUtil {
    public static String concat(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }
}
