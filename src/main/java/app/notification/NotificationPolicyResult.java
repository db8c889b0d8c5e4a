/*
 * Immutable pair of a PresentationMode command and a NotificationPolicyReason, both required.
 * OwnerFilterFunction forwards a push only when the policy's command is PresentationMode.PRESENT.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPolicyResult {

    public final PresentationMode command;
    public final NotificationPolicyReason reason;

    public NotificationPolicyResult(final PresentationMode command, final NotificationPolicyReason reason) {
        // Both checks reject null, which lets hashCode dereference the two enums without guards.
        Intrinsics.checkNotNullParameter(command, "command");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.command = command;
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationPolicyResult)) return false;
        NotificationPolicyResult that = (NotificationPolicyResult) other;
        if (command != that.command) return false;
        // Enums compare by identity, so results are equal only when both constants are the same.
        return reason == that.reason;
    }

    @Override
    public int hashCode() {
        // Enum hashes are identity-based, so this value is stable only within one process run.
        int h = command.hashCode();
        h = 31 * h + reason.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NotificationPolicyResult(command=" + command + ", reason=" + reason + ")";
    }
}
