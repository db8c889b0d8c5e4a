// Stand-in for a trace-section writer (descriptive name app.support.RtcActionKind), handing on to android.os.Trace.
package app.support;

import android.os.Trace;

public final class RtcActionKind {
    private RtcActionKind() {}

    public static void write(String section) {
        Trace.beginSection(section);
    }
}
