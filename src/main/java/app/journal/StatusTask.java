/*
 * Admits an EventInput into the notification journal when b() runs, with variant choosing the
 * task: 0 uses NotificationJournalTask, while 1 and any other value use JournalRecordTask with
 * last argument 0 or 1 and an event key. Every branch holds NotificationJournal.identityLock and
 * rejects an expiry at or before now as expired. It rejects one more than 86,700,000 ms ahead as
 * retryable, and only then resolves the identity and runs the task through withJournal, returning
 * its Map.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Map;
import java.util.Set;

/**
 * variant picks the journal task, and request supplies the owner, event id and expiry.
 */
public final class StatusTask implements za.a_2 {
    public final int variant;
    public final Context context;
    public final EventInput request;

    public StatusTask(Context context, EventInput eventInput, int variant) {
        this.variant = variant;
        this.context = context;
        this.request = eventInput;
    }

    @Override
    public final Object b() {
        switch (this.variant) {
            case 0: {
                Context c = this.context;
                EventInput r = this.request;
                Set<String> set = NotificationJournal.authFields;
                synchronized (NotificationJournal.identityLock) {
                    long now = System.currentTimeMillis();
                    // Example: with now = 1,000, expiresAtMs 1,000 is expired; 86,701,001 exceeds
                    // 86,701,000 and is retryable; 86,701,000 passes both checks.
                    if (r.expiresAtMs <= now) {
                        AdmissionOutcome outcome = AdmissionOutcome.EXPIRED;
                        Intrinsics.checkNotNullParameter(outcome, "outcome");
                        // Variant 0 returns ma.v_2.b of an outcome pair that carries the enum's
                        // wire value, while the other variants use NotificationJournal.outcomeMap
                        // with a literal string.
                        return ma.v_2.b(new la.i_2("outcome", outcome.getWireValue()));
                    }
                    if (r.expiresAtMs > 86700000L + now) {
                        AdmissionOutcome outcome = AdmissionOutcome.RETRYABLE;
                        Intrinsics.checkNotNullParameter(outcome, "outcome");
                        return ma.v_2.b(new la.i_2("outcome", outcome.getWireValue()));
                    }
                    // identityOrReset runs only after both expiry checks pass, so an out-of-range
                    // request reaches neither the identity nor the journal.
                    IdentityContext identityContext = NotificationJournal.identityOrReset(c, r.owner);
                    return (Map) NotificationJournal.withJournal(c, identityContext.fingerprint, true, new NotificationJournalTask(0, now, identityContext, r));
                }
            }
            case 1: {
                Context c = this.context;
                EventInput r = this.request;
                Set<String> set = NotificationJournal.authFields;
                synchronized (NotificationJournal.identityLock) {
                    long now = System.currentTimeMillis();
                    if (r.expiresAtMs <= now) {
                        return NotificationJournal.outcomeMap("expired");
                    }
                    if (r.expiresAtMs > 86700000L + now) {
                        return NotificationJournal.outcomeMap("retryable");
                    }
                    IdentityContext identityContext = NotificationJournal.identityOrReset(c, r.owner);
                    // The event key uses the owner alias from the resolved identity, not a field
                    // of the request.
                    String eventKey = NotificationJournal.eventKey(identityContext.ownerAlias, r.eventId);
                    return (Map) NotificationJournal.withJournal(c, identityContext.fingerprint, true, new JournalRecordTask(now, identityContext, eventKey, r, 0));
                }
            }
            // Any variant other than 0 or 1 lands here and runs JournalRecordTask with last
            // argument 1.
            default: {
                Context c = this.context;
                EventInput r = this.request;
                Set<String> set = NotificationJournal.authFields;
                synchronized (NotificationJournal.identityLock) {
                    long now = System.currentTimeMillis();
                    if (r.expiresAtMs <= now) {
                        return NotificationJournal.outcomeMap("expired");
                    }
                    if (r.expiresAtMs > 86700000L + now) {
                        return NotificationJournal.outcomeMap("retryable");
                    }
                    IdentityContext identityContext = NotificationJournal.identityOrReset(c, r.owner);
                    String eventKey = NotificationJournal.eventKey(identityContext.ownerAlias, r.eventId);
                    return (Map) NotificationJournal.withJournal(c, identityContext.fingerprint, true, new JournalRecordTask(now, identityContext, eventKey, r, 1));
                }
            }
        }
    }
}
