/*
 * Immutable receipt of a user's choice on a notification. It records the aliases on both the
 * registry side and the journal side, a presentation revision, the kind of choice, when it was
 * captured and when it expires. All nine fields take part in equals, hashCode and toString.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import logging.ExceptionLogger;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtil;

public final class Receipt {
    public final String ownerAlias;
    public final String eventAlias;
    public final String notificationKeyAlias;
    public final String journalOwnerAlias;
    public final String journalEventAlias;
    /**
     * This is a primitive long, unlike NotificationRecord's nullable revision, so a receipt always
     * carries a revision value.
     */
    public final long presentationRevision;
    public final NotificationChoice kind;
    public final long capturedAtMs;
    public final long expiresAtMs;

    public Receipt(String ownerAlias, String eventAlias, String notificationKeyAlias, String journalOwnerAlias, String journalEventAlias, long presentationRevision, NotificationChoice kind, long capturedAtMs, long expiresAtMs) {
        // Every reference argument, all five aliases and kind, must be non-null.
        // checkNotNullParameter throws on the first null it finds.
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias"); Intrinsics.checkNotNullParameter(eventAlias, "eventAlias"); Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias"); Intrinsics.checkNotNullParameter(journalOwnerAlias, "journalOwnerAlias"); Intrinsics.checkNotNullParameter(journalEventAlias, "journalEventAlias"); Intrinsics.checkNotNullParameter(kind, "kind");
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.journalOwnerAlias = journalOwnerAlias;
        this.journalEventAlias = journalEventAlias;
        this.presentationRevision = presentationRevision;
        this.kind = kind;
        this.capturedAtMs = capturedAtMs;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Receipt)) return false;
        Receipt receipt = (Receipt) other;
        if (!Intrinsics.areEqual(ownerAlias, receipt.ownerAlias)) return false;
        if (!Intrinsics.areEqual(eventAlias, receipt.eventAlias)) return false;
        if (!Intrinsics.areEqual(notificationKeyAlias, receipt.notificationKeyAlias)) return false;
        if (!Intrinsics.areEqual(journalOwnerAlias, receipt.journalOwnerAlias)) return false;
        if (!Intrinsics.areEqual(journalEventAlias, receipt.journalEventAlias)) return false;
        // The revision and both timestamps compare by value. A receipt captured one millisecond
        // later is a different receipt.
        if (presentationRevision != receipt.presentationRevision) return false;
        if (kind != receipt.kind) return false;
        if (capturedAtMs != receipt.capturedAtMs) return false;
        return expiresAtMs == receipt.expiresAtMs;
    }

    @Override
    public final int hashCode() {
        // The five alias strings are chained in declaration order, starting with
        // ownerAlias.hashCode() * 31 and using multiplier 31 at each step.
        int hash = p_2.c(p_2.c(p_2.c(p_2.c(ownerAlias.hashCode() * 31, 31, eventAlias), 31, notificationKeyAlias), 31, journalOwnerAlias), 31, journalEventAlias);
        // presentationRevision is mixed in, kind's hash is added and the total multiplied by 31,
        // then capturedAtMs is mixed in. Long.hashCode(expiresAtMs) is added last without a
        // multiplier.
        return Long.hashCode(expiresAtMs) + ExceptionLogger.mixLong(capturedAtMs, (kind.hashCode() + ExceptionLogger.mixLong(presentationRevision, hash, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        // Fields print in declaration order under the label "Receipt(" and end with ")".
        StringBuilder sb = ExceptionLogger.startBuilder("Receipt(ownerAlias=", ownerAlias, ", eventAlias=", eventAlias, ", notificationKeyAlias=");
        StringUtil.appendPair(sb, notificationKeyAlias, ", journalOwnerAlias=", journalOwnerAlias, ", journalEventAlias=");
        sb.append(journalEventAlias);
        sb.append(", presentationRevision=");
        sb.append(presentationRevision);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(", capturedAtMs=");
        sb.append(capturedAtMs);
        sb.append(", expiresAtMs=");
        sb.append(expiresAtMs);
        sb.append(")");
        return sb.toString();
    }
}
