/*
 * An immutable value holding one prepared notification: nine fields from ticket to createdAtMs,
 * then a state string and committedAtMs. commit is the only transition it offers. It returns a new
 * record with the same first nine fields, state "committed" and the given commit time, and leaves
 * the input untouched. equals, hashCode and toString cover all eleven fields in declaration order,
 * so a committed copy never equals its uncommitted source unless the source already held the same
 * state and time.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedRecord {
    public final String ticket;
    public final int notificationId;
    public final String payload;
    public final String ownerAlias;
    public final String eventAlias;
    public final String journalEventAlias;
    public final String notificationKeyAlias;
    public final long presentationRevision;
    public final long createdAtMs;
    /**
     * state and committedAtMs are the only fields commit replaces. The constructor accepts any
     * state string, including null.
     */
    public final String state;
    public final long committedAtMs;

    /**
     * Only ownerAlias, eventAlias and notificationKeyAlias are checked; a null in any of them
     * throws. hashCode hashes a null ticket, payload, journalEventAlias or state as 0.
     */
    public PreparedRecord(String str, int i, String str2, String str3, String str4, String str5,
                           String str6, long j, long j2, String str7, long j3) {
        Intrinsics.checkNotNullParameter(str3, "ownerAlias");
        Intrinsics.checkNotNullParameter(str4, "eventAlias");
        Intrinsics.checkNotNullParameter(str6, "notificationKeyAlias");
        this.ticket = str;
        this.notificationId = i;
        this.payload = str2;
        this.ownerAlias = str3;
        this.eventAlias = str4;
        this.journalEventAlias = str5;
        this.notificationKeyAlias = str6;
        this.presentationRevision = j;
        this.createdAtMs = j2;
        this.state = str7;
        this.committedAtMs = j3;
    }

    /**
     * Copies ticket through createdAtMs from t and sets state to the literal "committed" and
     * committedAtMs to j. Committing an already committed record keeps that state but overwrites
     * the time. A null t throws on the first field read.
     */
    public static PreparedRecord commit(PreparedRecord t, long j) {
        String str = t.ticket;
        int i = t.notificationId;
        String str2 = t.payload;
        String str3 = t.ownerAlias;
        String str4 = t.eventAlias;
        String str5 = t.journalEventAlias;
        String str6 = t.notificationKeyAlias;
        long j2 = t.presentationRevision;
        long j3 = t.createdAtMs;
        Intrinsics.checkNotNullParameter(str3, "ownerAlias");
        Intrinsics.checkNotNullParameter(str4, "eventAlias");
        Intrinsics.checkNotNullParameter(str6, "notificationKeyAlias");
        return new PreparedRecord(str, i, str2, str3, str4, str5, str6, j2, j3, "committed", j);
    }

    /**
     * Compares all eleven fields in declaration order and returns false at the first mismatch.
     * Null ticket, payload, journalEventAlias or state values match only other nulls.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreparedRecord)) {
            return false;
        }
        PreparedRecord t = (PreparedRecord) obj;
        if (!Intrinsics.areEqual(this.ticket, t.ticket)) {
            return false;
        }
        if (this.notificationId != t.notificationId) {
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
        if (this.createdAtMs != t.createdAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.state, t.state)) {
            return false;
        }
        if (this.committedAtMs != t.committedAtMs) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields as h = (h + fieldHash) * 31. Example: a null ticket gives 0, then
     * notificationId 7 gives (0 + 7) * 31 = 217, and a null payload then gives 217 * 31 = 6727.
     */
    public final int hashCode() {
        int hashCode = (this.ticket == null ? 0 : this.ticket.hashCode()) * 31;
        hashCode = (hashCode + Integer.hashCode(this.notificationId)) * 31;
        hashCode = (hashCode + (this.payload == null ? 0 : this.payload.hashCode())) * 31;
        hashCode = (hashCode + this.ownerAlias.hashCode()) * 31;
        hashCode = (hashCode + this.eventAlias.hashCode()) * 31;
        String str = this.journalEventAlias;
        hashCode = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        hashCode = (hashCode + this.notificationKeyAlias.hashCode()) * 31;
        hashCode = (hashCode + Long.hashCode(this.presentationRevision)) * 31;
        hashCode = (hashCode + Long.hashCode(this.createdAtMs)) * 31;
        hashCode = (hashCode + (this.state == null ? 0 : this.state.hashCode())) * 31;
        // committedAtMs is added last without the multiply. Long.hashCode XORs its 32-bit halves,
        // so a commit time of 0 adds nothing.
        return Long.hashCode(this.committedAtMs) + hashCode;
    }

    /**
     * Prints all eleven fields by name in declaration order; null ticket, payload or state appear
     * as "null".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("PreparedRecord(ticket=");
        sb.append(this.ticket);
        sb.append(", notificationId=");
        sb.append(this.notificationId);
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
        sb.append(", createdAtMs=");
        sb.append(this.createdAtMs);
        sb.append(", state=");
        sb.append(this.state);
        sb.append(", committedAtMs=");
        sb.append(this.committedAtMs);
        sb.append(")");
        return sb.toString();
    }
}
