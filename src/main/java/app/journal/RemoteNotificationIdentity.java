/*
 * Immutable identity of a notification: event ID, notification key and ConversationKind.
 * NotificationRouting.classify builds one only on its TRACKED path, passing businessMessageId as
 * eventId.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteNotificationIdentity {

    public final String eventId;
    public final String notificationKey;
    public final ConversationKind kind;

    /**
     * Parameter order is eventId, notificationKey, kind; the different assignment order below has
     * no effect.
     */
    public RemoteNotificationIdentity(String eventId, String notificationKey, ConversationKind kind) {
        this.notificationKey = notificationKey;
        this.eventId = eventId;
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RemoteNotificationIdentity)) {
            return false;
        } else {
            RemoteNotificationIdentity identity = (RemoteNotificationIdentity) other;
            // Fields are compared in the order the hash folds them; kind is an enum, so identity
            // comparison is enough.
            if (!Intrinsics.areEqual(this.eventId, identity.eventId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.notificationKey, identity.notificationKey)) {
                return false;
            }
            return this.kind == identity.kind;
        }
    }

    @Override
    public int hashCode() {
        // A null eventId, notificationKey or kind is hashed as 0, as equals tolerates null.
        int eventHash = this.eventId == null ? 0 : this.eventId.hashCode();
        int keyHash = this.notificationKey == null ? 0 : this.notificationKey.hashCode();
        return (eventHash * 31 + keyHash) * 31 + (this.kind == null ? 0 : this.kind.hashCode());
    }

    @Override
    public String toString() {
        // The printed label is RemoteOrdinaryNotificationIdentity, not the class name, which
        // matters when searching logs.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RemoteOrdinaryNotificationIdentity(eventId=");
        stringBuilder.append(this.eventId);
        stringBuilder.append(", notificationKey=");
        stringBuilder.append(this.notificationKey);
        stringBuilder.append(", kind=");
        stringBuilder.append(this.kind);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }
}
