// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager (obfuscated name).
package app.broadcast;

public class BroadcastDispatcher {
    public final Object lock = new Object();
    public final java.util.ArrayList pending = new java.util.ArrayList();
    public final android.content.Context context;

    /**
     * Unlike LocalBroadcastManager, this creates no main-looper Handler.
     */
    public BroadcastDispatcher(android.content.Context context) {
        this.context = context;
    }
}
