/*
 * Holds one notification record as an immutable value: envelope and lease ids, the notification
 * id, four alias strings, a presentation revision and a capture time, all set once in the
 * constructor. equals, hashCode and toString are written out by hand over all nine fields, so two
 * instances built from the same values compare equal, hash alike and print alike.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

/**
 * 一条已认领的本地通知记录。
 */
public final class ClaimedNotification {

    public final String envelopeId;
    public final String leaseId;
    public final int notificationId;
    public final String ownerAlias;
    public final String eventAlias;
    public final String journalEventAlias;
    public final String notificationKeyAlias;
    public final long presentationRevision;
    public final long capturedAtMs;

    /**
     * ownerAlias, eventAlias and notificationKeyAlias must be non-null. envelopeId and leaseId are
     * not checked here, and hashCode hashes them as 0 when null.
     */
    public ClaimedNotification(final String envelopeId, final String leaseId, final int notificationId, final String ownerAlias, final String eventAlias, final String journalEventAlias, final String notificationKeyAlias, final long presentationRevision, final long capturedAtMs) {
        // Each check throws, naming the parameter, before any field is assigned, so no instance
        // exists with a null owner, event or key alias; journalEventAlias is left unchecked and
        // may be null.
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(eventAlias, "eventAlias");
        Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");
        this.envelopeId = envelopeId;
        this.leaseId = leaseId;
        this.notificationId = notificationId;
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.journalEventAlias = journalEventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.presentationRevision = presentationRevision;
        this.capturedAtMs = capturedAtMs;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof ClaimedNotification)) return false;
        ClaimedNotification that = (ClaimedNotification) other;
        // Intrinsics.areEqual is null-safe: two nulls match, while a null against a non-null value
        // does not, so records with null envelope or lease ids on both sides can still be equal.
        if (!Intrinsics.areEqual(envelopeId, that.envelopeId)) return false;
        if (!Intrinsics.areEqual(leaseId, that.leaseId)) return false;
        if (notificationId != that.notificationId) return false;
        if (!Intrinsics.areEqual(ownerAlias, that.ownerAlias)) return false;
        if (!Intrinsics.areEqual(eventAlias, that.eventAlias)) return false;
        if (!Intrinsics.areEqual(journalEventAlias, that.journalEventAlias)) return false;
        if (!Intrinsics.areEqual(notificationKeyAlias, that.notificationKeyAlias)) return false;
        if (presentationRevision != that.presentationRevision) return false;
        // Returns at the first difference; two records that differ only in capturedAtMs are
        // unequal.
        return capturedAtMs == that.capturedAtMs;
    }

    @Override
    public int hashCode() {
        // envelopeId, leaseId and journalEventAlias are null-guarded in the hash. The other string
        // fields must be non-null for hashing.
        int h = envelopeId == null ? 0 : envelopeId.hashCode();
        h = 31 * h + (leaseId == null ? 0 : leaseId.hashCode());
        // notificationId enters through StringUtil.combineInt, given the running hash already
        // multiplied by 31 and the multiplier 31, and ownerAlias's hash is then added to its
        // result.
        h = StringUtil.combineInt(notificationId, 31 * h, 31) + ownerAlias.hashCode();
        h = 31 * h + eventAlias.hashCode();
        h = 31 * h + (journalEventAlias == null ? 0 : journalEventAlias.hashCode());
        h = 31 * h + notificationKeyAlias.hashCode();
        // Long.hashCode XORs the high and low 32-bit halves of the value, so a revision of 1
        // contributes 1.
        h = 31 * h + Long.hashCode(presentationRevision);
        h = 31 * h + Long.hashCode(capturedAtMs);
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The printout starts with "Claimed(", not the class name, and null fields print as null.
        sb.append("Claimed(envelopeId=").append(envelopeId).append(", leaseId=").append(leaseId).append(", notificationId=");
        sb.append(notificationId).append(", ownerAlias=").append(ownerAlias).append(", eventAlias=");
        sb.append(eventAlias).append(", journalEventAlias=").append(journalEventAlias).append(", notificationKeyAlias=");
        sb.append(notificationKeyAlias).append(", presentationRevision=").append(presentationRevision).append(", capturedAtMs=");
        sb.append(capturedAtMs).append(")");
        return sb.toString();
    }
}
