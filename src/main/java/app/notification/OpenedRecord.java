/*
 * An immutable value holding one open record: eight identity fields, including the payload, plus
 * four lease fields (state, leaseId, leasedAtMs, leaseOwner). Leasing never mutates a record.
 * copyWithLease returns a new record that keeps the identity fields and takes fresh lease values,
 * and markPending is the special case that parks the record in state "pending" with an emptied
 * lease. equals, hashCode and toString all walk the same twelve fields in declaration order, so
 * they stay consistent with one another.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class OpenedRecord {
    public final String envelopeId;
    public final String payload;
    public final String ownerAlias;
    public final String eventAlias;
    public final String journalEventAlias;
    public final String notificationKeyAlias;
    public final long presentationRevision;
    public final long capturedAtMs;
    /**
     * state, leaseId, leasedAtMs and leaseOwner are the only fields copyWithLease replaces. The
     * constructor lets all four be null, but copies made through copyWithLease always carry a
     * non-null leaseOwner.
     */
    public final String state;
    public final String leaseId;
    public final long leasedAtMs;
    public final String leaseOwner;

    /**
     * Only ownerAlias, eventAlias and notificationKeyAlias are checked; a null in any of them
     * throws. hashCode hashes a null envelopeId, payload, journalEventAlias, state, leaseId or
     * leaseOwner as 0.
     */
    public OpenedRecord(String str, String str2, String str3, String str4, String str5, String str6, long j,
                         long j2, String str7, String str8, long j3, String str9) {
        Intrinsics.checkNotNullParameter(str3, "ownerAlias");
        Intrinsics.checkNotNullParameter(str4, "eventAlias");
        Intrinsics.checkNotNullParameter(str6, "notificationKeyAlias");
        this.envelopeId = str;
        this.payload = str2;
        this.ownerAlias = str3;
        this.eventAlias = str4;
        this.journalEventAlias = str5;
        this.notificationKeyAlias = str6;
        this.presentationRevision = j;
        this.capturedAtMs = j2;
        this.state = str7;
        this.leaseId = str8;
        this.leasedAtMs = j3;
        this.leaseOwner = str9;
    }

    /**
     * Keeps envelopeId through capturedAtMs from t, including a null payload, and assigns str to
     * state, str2 to leaseId, j to leasedAtMs and str3 to leaseOwner. t is left as it was. Passing
     * a null t throws on the first field read.
     */
    public static OpenedRecord copyWithLease(OpenedRecord t, String str, String str2, long j, String str3) {
        String str4 = t.envelopeId;
        String str5 = t.payload;
        String str6 = t.ownerAlias;
        String str7 = t.eventAlias;
        String str8 = t.journalEventAlias;
        String str9 = t.notificationKeyAlias;
        long j2 = t.presentationRevision;
        long j3 = t.capturedAtMs;
        Intrinsics.checkNotNullParameter(str6, "ownerAlias");
        Intrinsics.checkNotNullParameter(str7, "eventAlias");
        Intrinsics.checkNotNullParameter(str9, "notificationKeyAlias");
        // Of the four new lease values, only leaseOwner is checked, so a null str3 throws before
        // construction, while a null state or leaseId is stored as given.
        Intrinsics.checkNotNullParameter(str3, "leaseOwner");
        return new OpenedRecord(str4, str5, str6, str7, str8, str9, j2, j3, str, str2, j, str3);
    }

    public final OpenedRecord markPending() {
        // Produces a copy with state "pending", leasedAtMs 0, and leaseId and leaseOwner set to
        // empty strings rather than null. The original keeps its lease, so callers must use the
        // returned record.
        return copyWithLease(this, "pending", "", 0L, "");
    }

    /**
     * Walks all twelve fields in declaration order and stops at the first difference.
     * Intrinsics.areEqual is null-safe, so a null payload equals only another null payload.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenedRecord)) {
            return false;
        }
        OpenedRecord t = (OpenedRecord) obj;
        if (!Intrinsics.areEqual(this.envelopeId, t.envelopeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payload, t.payload)) {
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
     * Accumulates h = (h + fieldHash) * 31 for each field, and adds leaseOwner last without the
     * multiply; overflow wraps. Example: a null envelopeId and a null payload both add 0, so h is
     * still 0 when ownerAlias enters. A leasedAtMs of 0 also adds 0, because Long.hashCode XORs
     * the two halves.
     */
    public final int hashCode() {
        int hashCode = (this.envelopeId == null ? 0 : this.envelopeId.hashCode()) * 31;
        hashCode = (hashCode + (this.payload == null ? 0 : this.payload.hashCode())) * 31;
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
     * Prints each of the twelve fields by name in declaration order, with null values shown as the
     * text "null", so a pending record and an unleased one print differently.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("OpenedRecord(envelopeId=");
        sb.append(this.envelopeId);
        sb.append(", payload=");
        sb.append(this.payload);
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
