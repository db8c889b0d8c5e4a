/*
 * Deferred finish step for an envelope lease against a NotificationJournal, run through call. mode
 * 0 finishes an opened envelope and any other mode finishes a dismissal. Both unpack the lease
 * into an envelope id and a lease id, call the journal while holding its lock, and box the result
 * as a Boolean.
 */
package app.notification;

import functions.LongClock;
import kotlin.jvm.internal.Intrinsics;

public final class LeaseOperation implements LongClock {
    public final int mode;
    public final NotificationJournal store;
    public final EnvelopeLease lease;

    public LeaseOperation(NotificationJournal store, EnvelopeLease lease, int mode) {
        this.mode = mode;
        this.store = store;
        this.lease = lease;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0: {
                NotificationJournal store = this.store;
                EnvelopeLease lease = this.lease;
                // first and second are cast to String, so a lease holding other types fails here
                // with ClassCastException; a null id fails the checks below before the lock is
                // taken.
                String envelopeId = (String) lease.first;
                String leaseId = (String) lease.second;
                Intrinsics.checkNotNullParameter(envelopeId, "envelopeId");
                Intrinsics.checkNotNullParameter(leaseId, "leaseId");
                boolean finished;
                synchronized (store.lock) {
                    finished = store.finishOpenedEnvelope(envelopeId, leaseId, false);
                }
                return Boolean.valueOf(finished);
            }
            default: {
                NotificationJournal store = this.store;
                EnvelopeLease lease = this.lease;
                String envelopeId = (String) lease.first;
                String leaseId = (String) lease.second;
                Intrinsics.checkNotNullParameter(envelopeId, "envelopeId");
                Intrinsics.checkNotNullParameter(leaseId, "leaseId");
                boolean finished;
                synchronized (store.lock) {
                    finished = store.finishDismissal(envelopeId, leaseId, false);
                }
                return Boolean.valueOf(finished);
            }
        }
    }
}
