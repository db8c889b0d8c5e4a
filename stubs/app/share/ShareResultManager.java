// Stand-in for share_plus ShareSuccessManager (obfuscated name): ready is isCalledBack, callback the pending share's result.
package app.share;

public class ShareResultManager {
    public final java.util.concurrent.atomic.AtomicBoolean ready = new java.util.concurrent.atomic.AtomicBoolean(true);
    public V9.r_2 callback;

    /** The share's outcome cannot be known: the pending result gets the unavailable answer once. */
    public void unavailable() {
        if (ready.compareAndSet(false, true) && callback != null) {
            callback.success("dev.fluttercommunity.plus/share/unavailable");
            callback = null;
        }
    }
}
