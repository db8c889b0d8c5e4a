// Stand-in for datatransport's CreationContext (context and clocks handed to backends).
package transport.backend;

import android.content.Context;

public class BackendConfig {
    public final Context context;
    public final Object wallClock;
    public final Object monotonicClock;

    public BackendConfig(Context context, Object wallClock, Object monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
