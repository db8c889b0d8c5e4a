// Stand-in for kotlin.text.StringsKt (obfuscated name).
package Ja;

public final class n_2 {
    private n_2() {}

    public static boolean j(String value, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(value, prefix, ignoreCase);
    }
}
