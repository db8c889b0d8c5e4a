/*
 * Value record naming a presentation lease by event id, owner alias and lease id. All three fields
 * take part in equality and hashing, so two leases match only when all three strings are equal.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import logging.ExceptionLogger;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtil;

public final class NotificationLease {
    public final String eventId;
    public final String ownerAlias;
    public final String leaseId;

    /**
     * ownerAlias and leaseId must be non-null, and checkNotNullParameter throws otherwise. eventId
     * alone may be null.
     */
    public NotificationLease(String eventId, String ownerAlias, String leaseId) {
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias"); Intrinsics.checkNotNullParameter(leaseId, "leaseId");
        this.eventId = eventId;
        this.ownerAlias = ownerAlias;
        this.leaseId = leaseId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationLease)) return false;
        NotificationLease lease = (NotificationLease) other;
        if (!Intrinsics.areEqual(eventId, lease.eventId)) return false;
        if (!Intrinsics.areEqual(ownerAlias, lease.ownerAlias)) return false;
        return Intrinsics.areEqual(leaseId, lease.leaseId);
    }

    @Override
    public final int hashCode() {
        // A null eventId counts as 0. The chain then mixes in ownerAlias with 31, and leaseId's
        // hash is added last without a multiplier.
        return leaseId.hashCode() + p_2.c((eventId == null ? 0 : eventId.hashCode()) * 31, 31, ownerAlias);
    }

    @Override
    public final String toString() {
        // The printed label is "NativeNotificationPresentationLease(", which differs from the
        // class name. Logs show that prefix.
        return StringUtil.finishWith(ExceptionLogger.startBuilder("NativeNotificationPresentationLease(eventId=", eventId, ", ownerAlias=", ownerAlias, ", leaseId="), leaseId, ")");
    }
}
