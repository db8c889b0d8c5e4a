/*
 * Carries the owner, scope and event id list of InspectionInput plus a snapshot token. Nothing is
 * checked at construction. equals calls methods on all four fields and hashCode on the owner, list
 * and token, so a null in any of those makes them throw NullPointerException.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import java.util.ArrayList;

public final class ReconciliationInput {

    public final OwnerInput owner;

    public final String recoveryScope;

    public final ArrayList eventIds;

    public final String snapshotToken;

    public ReconciliationInput(OwnerInput owner, String recoveryScope, ArrayList eventIds, String snapshotToken) {
        this.owner = owner;
        this.recoveryScope = recoveryScope;
        // Kept by reference, so later changes to the list change this object's equality and hash.
        this.eventIds = eventIds;
        this.snapshotToken = snapshotToken;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReconciliationInput)) {
            return false;
        }
        ReconciliationInput reconciliationInput = (ReconciliationInput) other;
        if (!this.owner.equals(reconciliationInput.owner) || !this.recoveryScope.equals(reconciliationInput.recoveryScope) || !this.eventIds.equals(reconciliationInput.eventIds) || !this.snapshotToken.equals(reconciliationInput.snapshotToken)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folding order: owner, then recoveryScope via p_2.c, then eventIds, then snapshotToken
        // added last. A list's hash and equality depend on element order, so the same ids in
        // another order give unequal inputs.
        return this.snapshotToken.hashCode() + ((this.eventIds.hashCode() + p_2.c(this.owner.hashCode() * 31, 31, this.recoveryScope)) * 31);
    }

    @Override
    public final String toString() {
        return "ReconciliationInput(owner=" + this.owner + ", recoveryScope=" + this.recoveryScope + ", eventIds=" + this.eventIds + ", snapshotToken=" + this.snapshotToken + ")";
    }
}
