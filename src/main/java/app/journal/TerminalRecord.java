/*
 * Immutable value holding aliases for an owner, an event and a notification key, together with
 * creation and expiry times in milliseconds. The constructor rejects null aliases, and equals,
 * hashCode and toString all use the same five fields, so two records are equal only when every
 * alias and both times match.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class TerminalRecord {

    public final String ownerAlias;

    public final String eventAlias;

    public final String notificationKeyAlias;
    public final long createdAtMs;
    public final long expiresAtMs;

    /**
     * The two times come first in the argument list, ahead of the aliases, unlike the field order.
     */
    public TerminalRecord(long createdAtMs, long expiresAtMs, String ownerAlias, String eventAlias, String notificationKeyAlias) {
        Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
        Intrinsics.checkNotNullParameter(eventAlias, "eventAlias");
        Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.createdAtMs = createdAtMs;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TerminalRecord)) {
            return false;
        }
        TerminalRecord terminalRecord = (TerminalRecord) other;
        // Aliases are compared with Intrinsics.areEqual and times with ==; null or an object of
        // another class is never equal.
        return Intrinsics.areEqual(this.ownerAlias, terminalRecord.ownerAlias) && Intrinsics.areEqual(this.eventAlias, terminalRecord.eventAlias) && Intrinsics.areEqual(this.notificationKeyAlias, terminalRecord.notificationKeyAlias) && this.createdAtMs == terminalRecord.createdAtMs && this.expiresAtMs == terminalRecord.expiresAtMs;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares: the owner alias hash times 31 is
        // passed with the other aliases and createdAtMs to the calls shown, and
        // Long.hashCode(expiresAtMs) is added last.
        return Long.hashCode(this.expiresAtMs) + A3.a_2.a(this.createdAtMs, androidx.datastore.preferences.protobuf.p_2.c(androidx.datastore.preferences.protobuf.p_2.c(this.ownerAlias.hashCode() * 31, 31, this.eventAlias), 31, this.notificationKeyAlias), 31);
    }

    @Override
    public final String toString() {
        // The output starts with Terminal rather than the class name, for example
        // Terminal(ownerAlias=o, eventAlias=e, notificationKeyAlias=n, createdAtMs=5,
        // expiresAtMs=9).
        StringBuilder sb = new StringBuilder("Terminal(ownerAlias=");
        sb.append(this.ownerAlias);
        sb.append(", eventAlias=");
        sb.append(this.eventAlias);
        sb.append(", notificationKeyAlias=");
        sb.append(this.notificationKeyAlias);
        sb.append(", createdAtMs=");
        sb.append(this.createdAtMs);
        sb.append(", expiresAtMs=");
        sb.append(this.expiresAtMs);
        sb.append(")");
        return sb.toString();
    }
}
