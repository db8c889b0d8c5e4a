// Stand-in for kotlin.text.StringsKt (obfuscated name).
package text;

public final class StringUtils {
    public static boolean isBlank(CharSequence value) {
        return kotlin.text.StringsKt.isBlank(value);
    }

    public static int lastIndex(CharSequence value) {
        return kotlin.text.StringsKt.getLastIndex(value);
    }

    public static CharSequence trim(CharSequence value) {
        return kotlin.text.StringsKt.trim(value);
    }
}
