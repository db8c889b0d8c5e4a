// Stand-in for androidx.tracing.Trace (descriptive name app.tracing.RtcActionKind), handing on to android.os.Trace.
package app.tracing;

import android.os.Trace;

public final class RtcActionKind {
    private RtcActionKind() {}

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
