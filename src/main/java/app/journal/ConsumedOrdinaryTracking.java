/*
 * Holds five values: an owner key, two sets, a lifecycle slot key and a StoredString. Equality,
 * hashing and the string form are all based on these values, and every field is final and set once
 * in the constructor.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.protobuf.p_2;

import java.util.Set;

public final class ConsumedOrdinaryTracking {

    public final String ownerKey;
    /**
     * May be null, because the constructor does not check it; equals and hashCode both accept null
     * here.
     */
    public final Set trackedBefore;
    public final Set compatibilityBefore;
    public final String lifecycleSlotKey;

    /**
     * Nullable, since the constructor accepts null here, and equals treats two nulls as equal.
     */
    public final StoredString lifecycleSlotBefore;

    /**
     * Only ownerKey and lifecycleSlotKey are rejected when null. The two set references are stored
     * as passed, so later changes to those sets show through this object.
     */
    public ConsumedOrdinaryTracking(String ownerKey, Set trackedBefore, Set compatibilityBefore, String lifecycleSlotKey, StoredString lifecycleSlotBefore) {
        Intrinsics.checkNotNullParameter(ownerKey, "ownerKey");
        Intrinsics.checkNotNullParameter(lifecycleSlotKey, "lifecycleSlotKey");
        this.ownerKey = ownerKey;
        this.trackedBefore = trackedBefore;
        this.compatibilityBefore = compatibilityBefore;
        this.lifecycleSlotKey = lifecycleSlotKey;
        this.lifecycleSlotBefore = lifecycleSlotBefore;
    }

    /**
     * Compares all five fields in declared order with null-safe equality. This keeps it consistent
     * with hashCode, which mixes the same five fields.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsumedOrdinaryTracking)) {
            return false;
        }
        ConsumedOrdinaryTracking other = (ConsumedOrdinaryTracking) obj;
        if (!Intrinsics.areEqual(this.ownerKey, other.ownerKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackedBefore, other.trackedBefore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compatibilityBefore, other.compatibilityBefore)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lifecycleSlotKey, other.lifecycleSlotKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.lifecycleSlotBefore, other.lifecycleSlotBefore);
    }

    @Override
    public final int hashCode() {
        // Both sets and lifecycleSlotBefore may be null, and a null one adds 0.
        return (this.lifecycleSlotBefore == null ? 0 : this.lifecycleSlotBefore.hashCode()) + p_2.c(((this.compatibilityBefore == null ? 0 : this.compatibilityBefore.hashCode()) + (((this.trackedBefore == null ? 0 : this.trackedBefore.hashCode()) + (this.ownerKey.hashCode() * 31)) * 31)) * 31, 31, this.lifecycleSlotKey);
    }

    @Override
    public final String toString() {
        // Prints every field, and a null set or slot value appears as null.
        return "ConsumedOrdinaryTracking(ownerKey=" + this.ownerKey + ", trackedBefore=" + this.trackedBefore + ", compatibilityBefore=" + this.compatibilityBefore + ", lifecycleSlotKey=" + this.lifecycleSlotKey + ", lifecycleSlotBefore=" + this.lifecycleSlotBefore + ")";
    }
}
