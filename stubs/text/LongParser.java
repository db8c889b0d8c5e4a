// Stand-in for kotlin.text.StringsKt's toLongOrNull/toIntOrNull (descriptive name).
package text;

public final class LongParser {
    private LongParser() {}

    public static Long parseOrNull(String value) {
        return kotlin.text.StringsKt.toLongOrNull(value);
    }

    public static Integer parseIntOrNull(String value) {
        return kotlin.text.StringsKt.toIntOrNull(value);
    }
}
