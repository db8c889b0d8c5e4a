// Stand-in for an R8 logging outline (obfuscated name).
package app.logging;

public final class ExceptionLogger {
    public static void logError(Throwable t, StringBuilder prefix, String tag) {
        android.util.Log.e(tag, prefix.append(t).toString());
    }

    public static void logWarn(Throwable t, StringBuilder prefix, String tag) {
        android.util.Log.w(tag, prefix.append(t).toString());
    }
}
