/*
 * Visible target produced by NotificationKeysKt.parseVisibleTarget, which builds it only with at
 * most one of conversationId or systemMessageId set. toKey reduces it to a
 * NotificationPolicyTarget holding the kind and the relevant id as text.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationTarget {

    public final Long conversationId;

    public final String kind;

    public final Long systemMessageId;

    public NotificationTarget(String kind, Long conversationId, Long systemMessageId) {
        this.kind = kind;
        this.conversationId = conversationId;
        this.systemMessageId = systemMessageId;
    }

    /**
     * conversation uses conversationId and systemMessage uses systemMessageId; every other kind,
     * such as friendRequests, gets a null id. Example: kind systemMessage with systemMessageId 9
     * gives NotificationPolicyTarget(systemMessage, 9); a conversation target with a null
     * conversationId also gives a null id.
     */
    public final NotificationPolicyTarget toKey() {
        String str;
        String str2 = this.kind;
        if (Intrinsics.areEqual(str2, "conversation")) {
            Long l = this.conversationId;
            str = l != null ? String.valueOf(l.longValue()) : null;
        } else if (Intrinsics.areEqual(str2, "systemMessage")) {
            Long l2 = this.systemMessageId;
            str = l2 != null ? String.valueOf(l2.longValue()) : null;
        } else {
            str = null;
        }
        return new NotificationPolicyTarget(this.kind, str);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationTarget)) {
            return false;
        }
        NotificationTarget notificationTarget = (NotificationTarget) other;
        // All three fields decide equality, compared null-safely to match hashCode.
        return Intrinsics.areEqual(this.kind, notificationTarget.kind) && Intrinsics.areEqual(this.conversationId, notificationTarget.conversationId) && Intrinsics.areEqual(this.systemMessageId, notificationTarget.systemMessageId);
    }

    @Override
    public int hashCode() {
        // A null kind or id contributes 0.
        int hash = (((this.kind == null ? 0 : this.kind.hashCode()) * 31) + (this.conversationId == null ? 0 : this.conversationId.hashCode())) * 31;
        Long l = this.systemMessageId;
        return hash + (l != null ? l.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RuntimeVisibleNotificationTarget(kind=" + this.kind + ", conversationId=" + this.conversationId + ", systemMessageId=" + this.systemMessageId + ")";
    }
}
