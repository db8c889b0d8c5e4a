// Stand-in for the SecurityGuard exception reporter.
package report;

import android.content.Context;

public final class SecExceptionReporter {
    private static final SecExceptionReporter INSTANCE = new SecExceptionReporter();

    public static SecExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, Throwable e) {
    }
}
