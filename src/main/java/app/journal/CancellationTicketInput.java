/*
 * Immutable value pairing an event id with an owner alias. Equality, hashing and the text form all
 * use both fields, and either field may be null.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class CancellationTicketInput {
    public final String eventId;
    public final String ownerAlias;

    public CancellationTicketInput(String eventId, String ownerAlias) {
        this.eventId = eventId;
        this.ownerAlias = ownerAlias;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancellationTicketInput)) {
            return false;
        }
        CancellationTicketInput cancellationTicketInput = (CancellationTicketInput) obj;
        // Both fields must match, and areEqual treats two nulls as equal. So two instances with a
        // null eventId and equal ownerAliases are equal.
        return Intrinsics.areEqual(this.eventId, cancellationTicketInput.eventId) && Intrinsics.areEqual(this.ownerAlias, cancellationTicketInput.ownerAlias);
    }

    @Override
    public final int hashCode() {
        // A null eventId or ownerAlias is hashed as 0, since equals accepts nulls.
        return (this.ownerAlias == null ? 0 : this.ownerAlias.hashCode()) + ((this.eventId == null ? 0 : this.eventId.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        String eventId = this.eventId;
        String ownerAlias = this.ownerAlias;
        // Produces text such as CancellationTicketInput(eventId=e1, ownerAlias=a1), and a null
        // field prints as null.
        StringBuilder sb = new StringBuilder("CancellationTicketInput(eventId=");
        sb.append(eventId);
        sb.append(", ownerAlias=");
        sb.append(ownerAlias);
        sb.append(")");
        return sb.toString();
    }
}
