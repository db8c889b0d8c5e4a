/*
 * An immutable value pairing an optional ticket with a required plugin payload. Equality, hashing
 * and the string form are all built from both fields.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class LocalNotificationOpenPreparedTicket {

    public final String ticket;

    public final String pluginPayload;

    public LocalNotificationOpenPreparedTicket(String ticket, String pluginPayload) {
        // Only pluginPayload is required; ticket may be null, and equals, hashCode and toString
        // all handle a null ticket.
        if (pluginPayload == null) {
            throw new NullPointerException("pluginPayload");
        }
        this.ticket = ticket;
        this.pluginPayload = pluginPayload;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalNotificationOpenPreparedTicket)) {
            return false;
        }
        LocalNotificationOpenPreparedTicket that = (LocalNotificationOpenPreparedTicket) other;
        // Intrinsics.areEqual is null-safe, so two instances with null tickets and equal payloads
        // are equal.
        if (!Intrinsics.areEqual(this.ticket, that.ticket)) {
            return false;
        }
        return Intrinsics.areEqual(this.pluginPayload, that.pluginPayload);
    }

    @Override
    public final int hashCode() {
        // A null ticket contributes 0. For example, ticket null and payload p hash to
        // p.hashCode(), keeping the result consistent with equals.
        int result = this.ticket != null ? this.ticket.hashCode() : 0;
        return this.pluginPayload.hashCode() + (result * 31);
    }

    @Override
    public final String toString() {
        return "LocalNotificationOpenPreparedTicket(ticket=" + this.ticket + ", pluginPayload=" + this.pluginPayload + ")";
    }
}
