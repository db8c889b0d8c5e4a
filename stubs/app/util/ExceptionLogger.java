// Stand-in for an R8 logging outline (obfuscated name).
package app.util;

public final class ExceptionLogger {
    public static void logException(Throwable t, StringBuilder prefix, String tag) {
        android.util.Log.e(tag, prefix.append(t).toString());
    }
}
