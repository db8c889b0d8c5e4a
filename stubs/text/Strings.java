// Stand-in for kotlin.text.StringsKt.startsWith (descriptive name).
package text;

public final class Strings {
    private Strings() {}

    public static boolean startsWith(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
