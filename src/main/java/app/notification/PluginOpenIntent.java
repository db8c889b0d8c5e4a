/*
 * Immutable pair of an integer notification id and an optional ticket string, with value equality.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * A notification id paired with a ticket; both fields decide equality. ticket may be null; hashCode
 * maps it to 0.
 */
public final class PluginOpenIntent {
    public final int notificationId;

    public final String ticket;

    /**
     * Neither argument is checked, so any int and a null ticket are accepted.
     */
    public PluginOpenIntent(int notificationId, String ticket) {
        this.notificationId = notificationId;
        this.ticket = ticket;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PluginOpenIntent)) {
            return false;
        }
        PluginOpenIntent pluginOpenIntent = (PluginOpenIntent) other;
        return this.notificationId == pluginOpenIntent.notificationId && Intrinsics.areEqual(this.ticket, pluginOpenIntent.ticket);
    }

    @Override
    public int hashCode() {
        // Example: notificationId 5 with a null ticket hashes to 5 * 31 + 0 = 155.
        return (Integer.hashCode(this.notificationId) * 31) + (this.ticket == null ? 0 : this.ticket.hashCode());
    }

    @Override
    public String toString() {
        return "PluginOpenIntent(notificationId=" + this.notificationId + ", ticket=" + this.ticket + ")";
    }
}
