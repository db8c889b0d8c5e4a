/*
 * Bundles an owner alias, an event alias, a notification key alias, an int notification id and an
 * optional previous NotificationRecord into one immutable value. equals and hashCode use all five
 * fields, and toString lists them.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import androidx.datastore.preferences.protobuf.p_2;
import support.StringUtil;
import text.ExceptionLogger;

public final class RemoteRtcNotificationStage {

    public final String ownerAlias;
    public final String eventAlias;
    public final String notificationKeyAlias;

    public final int notificationId;
    /**
     * The only field that may be null; equals and hashCode treat null here as a value of its own.
     */
    public final NotificationRecord previous;

    /**
     * Rejects null for the three aliases, while notificationId is a primitive and previous is
     * taken as given.
     */
    public RemoteRtcNotificationStage(String ownerAlias, String eventAlias, String notificationKeyAlias, int notificationId, NotificationRecord previous) {
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(eventAlias, "eventAlias");
        Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");

        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.notificationId = notificationId;
        this.previous = previous;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteRtcNotificationStage)) {
            return false;
        }
        RemoteRtcNotificationStage other = (RemoteRtcNotificationStage) obj;
        if (!Intrinsics.areEqual(this.ownerAlias, other.ownerAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventAlias, other.eventAlias)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationKeyAlias, other.notificationKeyAlias)) {
            return false;
        }
        // Compared as a plain int, unlike the object fields around it.
        if (this.notificationId != other.notificationId) {
            return false;
        }
        return Intrinsics.areEqual(this.previous, other.previous);
    }

    @Override
    public final int hashCode() {

        // Folds the three aliases in declared order, calling hashCode on ownerAlias without a null
        // check because the constructor rejects null.
        int aliasHash = p_2.c(p_2.c(this.ownerAlias.hashCode() * 31, 31, this.eventAlias), 31, this.notificationKeyAlias);

        int combined = StringUtil.a(this.notificationId, aliasHash, 31);

        NotificationRecord previousRecord = this.previous;
        // A null previous adds nothing, so a stage with null and one whose record hashes to 0
        // share a hash, while equals still tells them apart.
        return combined + (previousRecord == null ? 0 : previousRecord.hashCode());
    }

    @Override
    public final String toString() {

        StringBuilder builder = ExceptionLogger.o("RemoteRtcNotificationStage(ownerAlias=", this.ownerAlias, ", eventAlias=", this.eventAlias, ", notificationKeyAlias=");
        builder.append(this.notificationKeyAlias);
        builder.append(", notificationId=");
        builder.append(this.notificationId);
        builder.append(", previous=");
        builder.append(this.previous);
        builder.append(")");
        return builder.toString();
    }
}
