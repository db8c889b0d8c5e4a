// Stand-in for kotlin.text.StringsKt (toIntOrNull / toLongOrNull; obfuscated name).
package Ja;

public final class m_2 {
    private m_2() {}

    public static Integer e(String value) {
        return kotlin.text.StringsKt.toIntOrNull(value);
    }

    public static Long f(String value) {
        return kotlin.text.StringsKt.toLongOrNull(value);
    }
}
