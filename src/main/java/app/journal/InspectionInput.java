/*
 * Pairs an OwnerInput with a recovery scope and a list of event ids. Nothing is checked at
 * construction, yet equals and hashCode call methods on the fields, so a null owner or list makes
 * them throw NullPointerException.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import java.util.ArrayList;

public final class InspectionInput {

    public final OwnerInput owner;

    public final String recoveryScope;

    public final ArrayList eventIds;

    public InspectionInput(OwnerInput owner, String recoveryScope, ArrayList eventIds) {
        this.owner = owner;
        this.recoveryScope = recoveryScope;
        // The list is kept by reference, so later changes to it change this object's equality and
        // hash.
        this.eventIds = eventIds;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InspectionInput)) {
            return false;
        }
        InspectionInput inspectionInput = (InspectionInput) other;
        if (!this.owner.equals(inspectionInput.owner) || !this.recoveryScope.equals(inspectionInput.recoveryScope) || !this.eventIds.equals(inspectionInput.eventIds)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = p_2.c(this.owner.hashCode() * 31, 31, this.recoveryScope);
        return this.eventIds.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "InspectionInput(owner=" + this.owner + ", recoveryScope=" + this.recoveryScope + ", eventIds=" + this.eventIds + ")";
    }
}
