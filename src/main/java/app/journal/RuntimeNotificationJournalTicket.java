/*
 * Ticket for one journal entry: four required aliases (owner, local open event, journal event and
 * notification key), a presentation revision and a notification id. It has every field of
 * RuntimeNotificationJournalReference plus localOpenEventAlias, but the two are unrelated final
 * types. A ticket therefore never equals a reference, even when the shared fields match.
 * JournalResult carries at most one ticket.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;
import logging.ExceptionLogger;

public final class RuntimeNotificationJournalTicket {
    public final String ownerAlias;
    public final String localOpenEventAlias;
    public final String journalEventAlias;
    public final String notificationKeyAlias;
    public final long presentationRevision;
    public final int notificationId;

    /**
     * The four strings come first, then the revision and the id, matching field order; each string
     * is null-checked.
     */
    public RuntimeNotificationJournalTicket(String ownerAlias, String localOpenEventAlias, String journalEventAlias, String notificationKeyAlias, long presentationRevision, int notificationId) {
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(localOpenEventAlias, "localOpenEventAlias");
        Intrinsics.checkNotNullParameter(journalEventAlias, "journalEventAlias");
        Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");
        this.ownerAlias = ownerAlias;
        this.localOpenEventAlias = localOpenEventAlias;
        this.journalEventAlias = journalEventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.presentationRevision = presentationRevision;
        this.notificationId = notificationId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeNotificationJournalTicket)) {
            return false;
        }
        RuntimeNotificationJournalTicket runtimeNotificationJournalTicket = (RuntimeNotificationJournalTicket) other;
        // All six fields must match, so two tickets for the same journal event but different local
        // open events are unequal.
        if (!Intrinsics.areEqual(this.ownerAlias, runtimeNotificationJournalTicket.ownerAlias) || !Intrinsics.areEqual(this.localOpenEventAlias, runtimeNotificationJournalTicket.localOpenEventAlias) || !Intrinsics.areEqual(this.journalEventAlias, runtimeNotificationJournalTicket.journalEventAlias) || !Intrinsics.areEqual(this.notificationKeyAlias, runtimeNotificationJournalTicket.notificationKeyAlias) || this.presentationRevision != runtimeNotificationJournalTicket.presentationRevision || this.notificationId != runtimeNotificationJournalTicket.notificationId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Four chained p_2.c steps, seeded with ownerAlias's hash times 31, fold the aliases in
        // field order.
        int hash = p_2.c(p_2.c(p_2.c(this.ownerAlias.hashCode() * 31, 31, this.localOpenEventAlias), 31, this.journalEventAlias), 31, this.notificationKeyAlias);
        // The tail is the same as in the reference class: combineLong for the revision, then the
        // notification id added as its own value.
        return Integer.hashCode(this.notificationId) + ExceptionLogger.combineLong(this.presentationRevision, hash, 31);
    }

    @Override
    public final String toString() {
        // All six fields are printed by name in declaration order.
        StringBuilder sb = new StringBuilder("RuntimeNotificationJournalTicket(ownerAlias=");
        sb.append(this.ownerAlias);
        sb.append(", localOpenEventAlias=");
        sb.append(this.localOpenEventAlias);
        sb.append(", journalEventAlias=");
        sb.append(this.journalEventAlias);
        sb.append(", notificationKeyAlias=");
        sb.append(this.notificationKeyAlias);
        sb.append(", presentationRevision=");
        sb.append(this.presentationRevision);
        sb.append(", notificationId=");
        sb.append(this.notificationId);
        sb.append(")");
        return sb.toString();
    }
}
