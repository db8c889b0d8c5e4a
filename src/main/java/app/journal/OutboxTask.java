/*
 * Runs one of two journal updates for a LeaseInput when b() is called: variant 0 builds a
 * JournalPhaseUpdate with last argument 0, and any other variant builds one with last argument 1.
 * Both paths hold NotificationJournal.identityLock while they resolve the key fingerprint, build
 * the event key from the request's owner alias and event id, and apply the update through
 * NotificationJournal.withJournal. They return that call's Boolean result.
 */
package app.journal;

import android.content.Context;

import java.util.Set;

/**
 * Holds a context, a request and a variant so that b() can run the selected journal update as a
 * za.a_2 task.
 */
public final class OutboxTask implements za.a_2 {
    public final int variant;
    public final Context context;
    public final LeaseInput request;

    public OutboxTask(Context context, LeaseInput leaseInput, int variant) {
        this.variant = variant;
        this.context = context;
        this.request = leaseInput;
    }

    @Override
    public final Object b() {
        // Any variant other than 0 takes the default branch, so 1 and 7 behave the same.
        switch (this.variant) {
            case 0: {
                Context context = this.context;
                LeaseInput request = this.request;
                Set<String> set = NotificationJournal.authFields;
                Boolean bound;
                // The fingerprint check, the key build and the journal write run as one step under
                // the lock, so other code that locks on identityLock cannot run between them.
                synchronized (NotificationJournal.identityLock) {
                    String fingerprint = NotificationJournal.keyCheckOrReset(context);
                    String eventKey = NotificationJournal.eventKey(request.ownerAlias, request.eventId);
                    // The timestamp is read inside the lock, so it is taken after any wait for the
                    // lock.
                    long now = System.currentTimeMillis();
                    bound = (Boolean) NotificationJournal.withJournal(context, fingerprint, true, new JournalPhaseUpdate(now, request, eventKey, 0));
                }
                return bound;
            }
            default: {
                Context context = this.context;
                LeaseInput request = this.request;
                Set<String> set = NotificationJournal.authFields;
                Boolean bound;
                synchronized (NotificationJournal.identityLock) {
                    String fingerprint = NotificationJournal.keyCheckOrReset(context);
                    String eventKey = NotificationJournal.eventKey(request.ownerAlias, request.eventId);
                    long now = System.currentTimeMillis();
                    bound = (Boolean) NotificationJournal.withJournal(context, fingerprint, true, new JournalPhaseUpdate(now, request, eventKey, 1));
                }
                return bound;
            }
        }
    }
}
