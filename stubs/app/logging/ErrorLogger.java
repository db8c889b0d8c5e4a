// Stand-in for an exception-logging outline helper (descriptive name app.logging.ErrorLogger).
package app.logging;

import android.util.Log;

public final class ErrorLogger {
    private ErrorLogger() {}

    public static void logWithPrefix(Throwable t, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(t).toString());
    }
}
