/*
 * Value of three strings: an event id, an owner alias and a lease id, compared and hashed field by
 * field.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

/**
 * The constructor checks nothing, and hashCode hashes a null field as 0. Equality needs all three
 * fields to match.
 */
public final class LeaseInput {
    public final String eventId;
    public final String ownerAlias;
    public final String leaseId;

    public LeaseInput(String eventId, String ownerAlias, String leaseId) {
        this.eventId = eventId;
        this.ownerAlias = ownerAlias;
        this.leaseId = leaseId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeaseInput)) {
            return false;
        }
        LeaseInput leaseInput = (LeaseInput) other;
        // Intrinsics.areEqual lets null match null, so two inputs with all three fields null are
        // equal.
        if (!Intrinsics.areEqual(this.eventId, leaseInput.eventId) || !Intrinsics.areEqual(this.ownerAlias, leaseInput.ownerAlias) || !Intrinsics.areEqual(this.leaseId, leaseInput.leaseId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // eventId's hash (0 when null) times 31 seeds p_2.c with ownerAlias; leaseId's hash, or 0,
        // is added last without a multiply.
        int hash = p_2.c((this.eventId == null ? 0 : this.eventId.hashCode()) * 31, 31, this.ownerAlias);
        return (this.leaseId == null ? 0 : this.leaseId.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LeaseInput(eventId=");
        sb.append(this.eventId);
        sb.append(", ownerAlias=");
        sb.append(this.ownerAlias);
        sb.append(", leaseId=");
        // The leaseId and the closing parenthesis go through StringUtil.appendAndBuild, and its
        // result is returned as the text.
        return StringUtil.appendAndBuild(sb, this.leaseId, ")");
    }
}
