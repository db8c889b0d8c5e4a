// Stand-in for datatransport's CreationContext for one named backend.
package transport.backend;

import android.content.Context;

public class BackendRequest {
    public final Context context;
    public final Object wallClock;
    public final Object monotonicClock;
    public final String backendName;

    public BackendRequest(Context context, Object wallClock, Object monotonicClock, String backendName) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.backendName = backendName;
    }
}
