package filters;

import app.journal.RemoteOrdinaryLifecycleReceipt;

/**
 * Merged lambda keyed by index. 4: selects dismiss-outbox receipts that have expired at nowMs.
 */
public final class ExpiryFilter implements za.l_2 {
    public final long nowMs;
    public final int index;

    public ExpiryFilter(long nowMs, int index) {
        this.nowMs = nowMs;
        this.index = index;
    }

    @Override
    public Object a(Object receipt) {
        return ((RemoteOrdinaryLifecycleReceipt) receipt).expiresAtMs <= nowMs;
    }
}
