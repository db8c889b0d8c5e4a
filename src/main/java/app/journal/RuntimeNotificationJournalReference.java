/*
 * Identifies one journal entry by three required alias strings plus a presentation revision and a
 * notification id. It has the same fields as RuntimeNotificationJournalTicket except
 * localOpenEventAlias. equals compares all five fields and hashCode folds the same five, strings
 * first, so equal references hash alike.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;
import logging.ExceptionLogger;

public final class RuntimeNotificationJournalReference {
    public final String ownerAlias;
    public final String journalEventAlias;
    public final String notificationKeyAlias;
    public final long presentationRevision;
    public final int notificationId;

    /**
     * Parameters follow field order, and the three strings are null-checked before any field is
     * set.
     */
    public RuntimeNotificationJournalReference(String ownerAlias, String journalEventAlias, String notificationKeyAlias, long presentationRevision, int notificationId) {
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(journalEventAlias, "journalEventAlias");
        Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");
        this.ownerAlias = ownerAlias;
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
        if (!(other instanceof RuntimeNotificationJournalReference)) {
            return false;
        }
        RuntimeNotificationJournalReference runtimeNotificationJournalReference = (RuntimeNotificationJournalReference) other;
        // Returns false at the first mismatch; both numbers must match exactly, so the same
        // aliases with a bumped revision count as a different reference.
        if (!Intrinsics.areEqual(this.ownerAlias, runtimeNotificationJournalReference.ownerAlias) || !Intrinsics.areEqual(this.journalEventAlias, runtimeNotificationJournalReference.journalEventAlias) || !Intrinsics.areEqual(this.notificationKeyAlias, runtimeNotificationJournalReference.notificationKeyAlias) || this.presentationRevision != runtimeNotificationJournalReference.presentationRevision || this.notificationId != runtimeNotificationJournalReference.notificationId) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three alias hashes are chained through p_2.c, starting from ownerAlias's hash times
        // 31.
        int hash = p_2.c(p_2.c(this.ownerAlias.hashCode() * 31, 31, this.journalEventAlias), 31, this.notificationKeyAlias);
        // presentationRevision is folded in with ExceptionLogger.combineLong, then
        // Integer.hashCode(notificationId), which is the id itself, is added; id 42 adds 42.
        return Integer.hashCode(this.notificationId) + ExceptionLogger.combineLong(this.presentationRevision, hash, 31);
    }

    @Override
    public final String toString() {
        // All five fields are printed in declaration order.
        StringBuilder sb = new StringBuilder("RuntimeNotificationJournalReference(ownerAlias=");
        sb.append(this.ownerAlias);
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
