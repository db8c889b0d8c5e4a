// Stand-in for the SecurityGuard exception reporter (reports kept in a list).
package report;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SecExceptionReporter {
    private static final SecExceptionReporter INSTANCE = new SecExceptionReporter();
    public final List<Throwable> reports = new CopyOnWriteArrayList<>();

    public static SecExceptionReporter getInstance() {
        return INSTANCE;
    }

    public void report(Context context, Throwable e) {
        reports.add(e);
    }
}
