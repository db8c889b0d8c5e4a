// Stand-in for an R8 logging outline (obfuscated name).
package app.logging;

public final class ErrorLog {
    public static void logAppended(Throwable t, StringBuilder prefix, String tag) {
        android.util.Log.e(tag, prefix.append(t).toString());
    }
}
