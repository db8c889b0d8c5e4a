/*
 * Holds six final fields: an owner key, a notification id, two rollback sets, a lifecycle slot key
 * and the StoredString recorded before. The three strings must be non-null, while the sets and the
 * StoredString may be null. `equals`, `hashCode` and `toString` all cover the same six fields, and
 * `toString` prints them in constructor parameter order.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.protobuf.p_2;

import java.util.Set;

public final class OrdinaryTrackingMutation {

    public final Set<String> trackedRollback;

    public final Set<String> compatibilityRollback;

    /**
     * Null is distinct from a StoredString whose `present` is false. The two compare unequal,
     * because `equals` uses the StoredString's own equality only when both sides are non-null.
     */
    public final StoredString lifecycleSlotBefore;

    public final String lifecycleSlotKey;

    public final String ownerKey;

    public final String notificationId;

    /**
     * ownerKey, notificationId and lifecycleSlotKey are passed to Intrinsics.checkNotNullParameter with their names. The two
     * sets and lifecycleSlotBefore are not, and hashCode hashes them as 0 when null.
     */
    public OrdinaryTrackingMutation(String ownerKey, String notificationId, Set trackedRollback, Set compatibilityRollback, String lifecycleSlotKey, StoredString lifecycleSlotBefore) {
        Intrinsics.checkNotNullParameter(ownerKey, "ownerKey");
        Intrinsics.checkNotNullParameter(notificationId, "notificationId");
        Intrinsics.checkNotNullParameter(lifecycleSlotKey, "lifecycleSlotKey");
        this.ownerKey = ownerKey;
        this.notificationId = notificationId;
        this.trackedRollback = trackedRollback;
        this.compatibilityRollback = compatibilityRollback;
        this.lifecycleSlotKey = lifecycleSlotKey;
        this.lifecycleSlotBefore = lifecycleSlotBefore;
    }

    /**
     * The fields are compared with null-tolerant equality. The sets compare by content through
     * their own `equals`, so two mutations holding equal sets built in different orders are equal.
     */
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OrdinaryTrackingMutation)) {
            return false;
        }
        OrdinaryTrackingMutation ordinaryTrackingMutation = (OrdinaryTrackingMutation) object;
        if (!Intrinsics.areEqual(this.ownerKey, ordinaryTrackingMutation.ownerKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationId, ordinaryTrackingMutation.notificationId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackedRollback, ordinaryTrackingMutation.trackedRollback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compatibilityRollback, ordinaryTrackingMutation.compatibilityRollback)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lifecycleSlotKey, ordinaryTrackingMutation.lifecycleSlotKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lifecycleSlotBefore, ordinaryTrackingMutation.lifecycleSlotBefore)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null set or null `lifecycleSlotBefore` contributes 0 instead of failing. `ownerKey`,
        // `notificationId` and `lifecycleSlotKey` are dereferenced directly because the
        // constructor rejects null for them.
        return (this.lifecycleSlotBefore == null ? 0 : this.lifecycleSlotBefore.hashCode()) + p_2.c(((this.compatibilityRollback == null ? 0 : this.compatibilityRollback.hashCode()) + (((this.trackedRollback == null ? 0 : this.trackedRollback.hashCode()) + p_2.c(this.ownerKey.hashCode() * 31, 31, this.notificationId)) * 31)) * 31, 31, this.lifecycleSlotKey);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OrdinaryTrackingMutation(ownerKey=");
        builder.append(this.ownerKey);
        builder.append(", notificationId=");
        builder.append(this.notificationId);
        builder.append(", trackedRollback=");
        builder.append(this.trackedRollback);
        builder.append(", compatibilityRollback=");
        builder.append(this.compatibilityRollback);
        builder.append(", lifecycleSlotKey=");
        builder.append(this.lifecycleSlotKey);
        builder.append(", lifecycleSlotBefore=");
        builder.append(this.lifecycleSlotBefore);
        builder.append(")");
        return builder.toString();
    }
}
