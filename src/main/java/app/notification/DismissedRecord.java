/*
 * An immutable value holding one dismissal: eight identity fields fixed at construction, plus four
 * lease fields (state, leaseId, leasedAtMs, leaseOwner). Changing the lease never mutates a
 * record. copyWithLease builds a new record that keeps the first eight fields and swaps in new
 * lease values, and markPending is that copy with state "pending" and an emptied lease. equals,
 * hashCode and toString cover all twelve fields in declaration order, so two records are equal
 * only when every field matches.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class DismissedRecord {
    public final String envelopeId;
    public final int notificationId;
    public final String ownerAlias;
    public final String eventAlias;
    public final String journalEventAlias;
    public final String notificationKeyAlias;
    public final long presentationRevision;
    public final long capturedAtMs;
    /**
     * These four lease fields are the only ones copyWithLease replaces. The constructor accepts
     * null in any of them, but a record built through copyWithLease always has a non-null
     * leaseOwner.
     */
    public final String state;
    public final String leaseId;
    public final long leasedAtMs;
    public final String leaseOwner;

    /**
     * Only ownerAlias, eventAlias and notificationKeyAlias are checked here. A null in any of them
     * throws NullPointerException before any field is set. hashCode hashes a null envelopeId,
     * journalEventAlias, state, leaseId or leaseOwner as 0.
     */
    public DismissedRecord(String str, int i, String str2, String str3, String str4, String str5, long j,
                            long j2, String str6, String str7, long j3, String str8) {
        Intrinsics.checkNotNullParameter(str2, "ownerAlias");
        Intrinsics.checkNotNullParameter(str3, "eventAlias");
        Intrinsics.checkNotNullParameter(str5, "notificationKeyAlias");
        this.envelopeId = str;
        this.notificationId = i;
        this.ownerAlias = str2;
        this.eventAlias = str3;
        this.journalEventAlias = str4;
        this.notificationKeyAlias = str5;
        this.presentationRevision = j;
        this.capturedAtMs = j2;
        this.state = str6;
        this.leaseId = str7;
        this.leasedAtMs = j3;
        this.leaseOwner = str8;
    }

    /**
     * Copies envelopeId through capturedAtMs from t, then takes str as state, str2 as leaseId, j
     * as leasedAtMs and str3 as leaseOwner. t is never changed. A null t throws on the first field
     * read.
     */
    public static DismissedRecord copyWithLease(DismissedRecord t, String str, String str2, long j, String str3) {
        String str4 = t.envelopeId;
        int i = t.notificationId;
        String str5 = t.ownerAlias;
        String str6 = t.eventAlias;
        String str7 = t.journalEventAlias;
        String str8 = t.notificationKeyAlias;
        long j2 = t.presentationRevision;
        long j3 = t.capturedAtMs;
        Intrinsics.checkNotNullParameter(str5, "ownerAlias");
        Intrinsics.checkNotNullParameter(str6, "eventAlias");
        Intrinsics.checkNotNullParameter(str8, "notificationKeyAlias");
        // leaseOwner is the only new value that must be non-null, so a null str3 throws before any
        // record is built. A null state or leaseId passes straight through.
        Intrinsics.checkNotNullParameter(str3, "leaseOwner");
        return new DismissedRecord(str4, i, str5, str6, str7, str8, j2, j3, str, str2, j, str3);
    }

    public final DismissedRecord markPending() {
        // Resets the lease to state "pending", leasedAtMs 0, and empty strings (not null) for
        // leaseId and leaseOwner. The receiver keeps its old lease.
        return copyWithLease(this, "pending", "", 0L, "");
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch.
     * Intrinsics.areEqual treats two nulls as equal, so records that both have a null envelopeId
     * or state can still match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DismissedRecord)) {
            return false;
        }
        DismissedRecord t = (DismissedRecord) obj;
        if (!Intrinsics.areEqual(this.envelopeId, t.envelopeId)) {
            return false;
        }
        if (this.notificationId != t.notificationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerAlias, t.ownerAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventAlias, t.eventAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.journalEventAlias, t.journalEventAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationKeyAlias, t.notificationKeyAlias)) {
            return false;
        }
        if (this.presentationRevision != t.presentationRevision) {
            return false;
        }
        if (this.capturedAtMs != t.capturedAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, t.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leaseId, t.leaseId)) {
            return false;
        }
        if (this.leasedAtMs != t.leasedAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leaseOwner, t.leaseOwner)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field as h = (h + fieldHash) * 31, and adds the last field without the final
     * multiply; int overflow simply wraps. Example: a null envelopeId gives 0 * 31 = 0, then
     * notificationId 3 gives (0 + 3) * 31 = 93 before ownerAlias enters. Long.hashCode XORs the
     * two 32-bit halves, so leasedAtMs 0 contributes 0.
     */
    public final int hashCode() {
        int hashCode = (this.envelopeId == null ? 0 : this.envelopeId.hashCode()) * 31;
        hashCode = (hashCode + Integer.hashCode(this.notificationId)) * 31;
        hashCode = (hashCode + this.ownerAlias.hashCode()) * 31;
        hashCode = (hashCode + this.eventAlias.hashCode()) * 31;
        String str = this.journalEventAlias;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        hashCode = (hashCode + this.notificationKeyAlias.hashCode()) * 31;
        hashCode = (hashCode + Long.hashCode(this.presentationRevision)) * 31;
        hashCode = (hashCode + Long.hashCode(this.capturedAtMs)) * 31;
        hashCode = (hashCode + (this.state == null ? 0 : this.state.hashCode())) * 31;
        hashCode = (hashCode + (this.leaseId == null ? 0 : this.leaseId.hashCode())) * 31;
        hashCode = (hashCode + Long.hashCode(this.leasedAtMs)) * 31;
        return (this.leaseOwner == null ? 0 : this.leaseOwner.hashCode()) + hashCode;
    }

    /**
     * Prints every field with its name in declaration order. Null fields appear as the text
     * "null", so an unleased record shows leaseId=null, while a pending one shows an empty
     * leaseId.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("DismissedRecord(envelopeId=");
        sb.append(this.envelopeId);
        sb.append(", notificationId=");
        sb.append(this.notificationId);
        sb.append(", ownerAlias=");
        sb.append(this.ownerAlias);
        sb.append(", eventAlias=");
        sb.append(this.eventAlias);
        sb.append(", journalEventAlias=");
        sb.append(this.journalEventAlias);
        sb.append(", notificationKeyAlias=");
        sb.append(this.notificationKeyAlias);
        sb.append(", presentationRevision=");
        sb.append(this.presentationRevision);
        sb.append(", capturedAtMs=");
        sb.append(this.capturedAtMs);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", leaseId=");
        sb.append(this.leaseId);
        sb.append(", leasedAtMs=");
        sb.append(this.leasedAtMs);
        sb.append(", leaseOwner=");
        sb.append(this.leaseOwner);
        sb.append(")");
        return sb.toString();
    }
}
