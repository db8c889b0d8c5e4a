// Stand-in for an obfuscated string-concatenation helper (Kotlin StringBuilder intrinsics).
package util;

public final class ExceptionLogger {
    public static String buildAction(String pkg, String suffix) {
        return pkg + suffix;
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
