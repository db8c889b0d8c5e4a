/*
 * Immutable value carrying one event's owner, id, recovery scope, presentation revision, action,
 * expiry time and claim id. Equality, hashing and the text form cover all seven fields. The two
 * long fields are compared numerically, and the others go through areEqual, which accepts nulls on
 * either side. Equality checks the owner first and stops at the first mismatch.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import support.ExceptionLogger;

/**
 * Value describing one event for one owner. The constructor performs no checks, and hashCode
 * treats every field as nullable.
 */
public final class EventInput {
    public final OwnerInput owner;
    public final String eventId;
    public final String recoveryScope;
    /**
     * Compared by value in equals, so two events that differ only in revision are distinct.
     */
    public final long presentationRevision;
    /**
     * Held as free text, so any string, including null, is accepted and only affects equality,
     * hashing and toString.
     */
    public final String action;
    /**
     * No code here compares this with a clock. It only takes part in equality, hashing and
     * toString.
     */
    public final long expiresAtMs;
    public final String claimId;

    public EventInput(OwnerInput ownerInput, String eventId, String recoveryScope, long presentationRevision, String action, long expiresAtMs, String claimId) {
        this.owner = ownerInput;
        this.eventId = eventId;
        this.recoveryScope = recoveryScope;
        this.presentationRevision = presentationRevision;
        this.action = action;
        this.expiresAtMs = expiresAtMs;
        this.claimId = claimId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventInput)) {
            return false;
        }
        EventInput eventInput = (EventInput) obj;
        // Owner equality rests on OwnerInput.equals. Every remaining field must also match for the
        // result to be true.
        return Intrinsics.areEqual(this.owner, eventInput.owner) && Intrinsics.areEqual(this.eventId, eventInput.eventId) && Intrinsics.areEqual(this.recoveryScope, eventInput.recoveryScope) && this.presentationRevision == eventInput.presentationRevision && Intrinsics.areEqual(this.action, eventInput.action) && this.expiresAtMs == eventInput.expiresAtMs && Intrinsics.areEqual(this.claimId, eventInput.claimId);
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31 in the same order equals compares them. A null
        // field adds 0.
        int iC = androidx.datastore.preferences.protobuf.p_2.c(androidx.datastore.preferences.protobuf.p_2.c((this.owner == null ? 0 : this.owner.hashCode()) * 31, 31, this.eventId), 31, this.recoveryScope);
        int iC2 = androidx.datastore.preferences.protobuf.p_2.c(ExceptionLogger.hashLong(this.presentationRevision, iC, 31), 31, this.action);
        int iC3 = ExceptionLogger.hashLong(this.expiresAtMs, iC2, 31);
        String claimId = this.claimId;
        // The last field is added without a further multiply, which completes the fold.
        return iC3 + (claimId == null ? 0 : claimId.hashCode());
    }

    @Override
    public final String toString() {
        OwnerInput ownerInput = this.owner;
        String eventId = this.eventId;
        String recoveryScope = this.recoveryScope;
        long presentationRevision = this.presentationRevision;
        String action = this.action;
        long expiresAtMs = this.expiresAtMs;
        String claimId = this.claimId;
        // Fields print in declaration order, e.g. EventInput(owner=..., eventId=e1, ...,
        // claimId=null).
        StringBuilder sb = new StringBuilder("EventInput(owner=");
        sb.append(ownerInput);
        sb.append(", eventId=");
        sb.append(eventId);
        sb.append(", recoveryScope=");
        sb.append(recoveryScope);
        sb.append(", presentationRevision=");
        sb.append(presentationRevision);
        sb.append(", action=");
        sb.append(action);
        sb.append(", expiresAtMs=");
        sb.append(expiresAtMs);
        sb.append(", claimId=");
        sb.append(claimId);
        sb.append(")");
        return sb.toString();
    }
}
