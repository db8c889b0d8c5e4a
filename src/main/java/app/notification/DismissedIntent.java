/*
 * Immutable pair of a notification id and a nullable ticket string, with equals, hashCode and
 * toString all based on both fields.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * 被移除的本地通知的通知 ID 与 ticket。
 */
public final class DismissedIntent {
    public final int notificationId;
    /**
     * May be null; equals and hashCode tolerate it.
     */
    public final String ticket;

    /**
     * Neither argument is checked, so any int id and a null ticket are accepted.
     */
    public DismissedIntent(int notificationId, String ticket) {
        this.notificationId = notificationId;
        this.ticket = ticket;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DismissedIntent)) return false;
        DismissedIntent that = (DismissedIntent) o;
        if (this.notificationId != that.notificationId) return false;
        if (!Intrinsics.areEqual(this.ticket, that.ticket)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int h = 0;
        // Starting from 0, the hash is 31 times the id plus the ticket's hash, because
        // Integer.hashCode returns the int itself. For example, id 5 with a null ticket gives 0 +
        // 5 = 5, then 31 * 5 + 0 = 155.
        h = 31 * h + Integer.hashCode(this.notificationId);
        h = 31 * h + (this.ticket == null ? 0 : this.ticket.hashCode());
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DismissedIntent(");
        sb.append("notificationId=").append(this.notificationId).append(", ");
        sb.append("ticket=").append(this.ticket);
        sb.append(")");
        return sb.toString();
    }
}
