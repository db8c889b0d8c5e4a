// Stand-in for kotlin.text.StringsKt (obfuscated name).
package Ja;

public final class f_2 {
    private f_2() {}

    /** trim(text). */
    public static CharSequence y(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    /** lastIndexOf(text, char). */
    public static int p(CharSequence text, char c) {
        return kotlin.text.StringsKt.lastIndexOf(text, c, kotlin.text.StringsKt.getLastIndex(text), false);
    }

    public static String s(String value, String prefix) {
        return kotlin.text.StringsKt.removePrefix(value, prefix);
    }
}
