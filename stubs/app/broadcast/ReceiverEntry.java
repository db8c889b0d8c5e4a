// Stand-in for androidx.localbroadcastmanager.content.LocalBroadcastManager.ReceiverRecord (obfuscated name).
package app.broadcast;

public class ReceiverEntry {
    public final android.content.BroadcastReceiver receiver;
    public boolean removed;

    /**
     * Unlike LocalBroadcastManager's ReceiverRecord, this keeps no IntentFilter.
     */
    public ReceiverEntry(android.content.BroadcastReceiver receiver) {
        this.receiver = receiver;
    }
}
