// Stand-in for androidx.media3.common.util.Assertions (obfuscated name).
package app.common;

public final class Assertions {
    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
