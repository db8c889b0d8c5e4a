/*
 * Pairs a required JournalOutcome with a ticket that may be null. equals treats two null tickets
 * as equal, and hashCode counts a null ticket as 0.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class JournalResult {
    public final JournalOutcome outcome;
    public final RuntimeNotificationJournalTicket ticket;

    public JournalResult(JournalOutcome outcome, RuntimeNotificationJournalTicket ticket) {
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        this.outcome = outcome;
        this.ticket = ticket;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof JournalResult)) {
            return false;
        }
        JournalResult journalResult = (JournalResult) other;
        if (this.outcome != journalResult.outcome) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ticket, journalResult.ticket)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Outcome's hash times 31 plus the ticket's hash, or plus 0 when there is no ticket.
        int hashCode = this.outcome.hashCode();
        RuntimeNotificationJournalTicket runtimeNotificationJournalTicket = this.ticket;
        return (hashCode * 31) + (runtimeNotificationJournalTicket == null ? 0 : runtimeNotificationJournalTicket.hashCode());
    }

    @Override
    public final String toString() {
        // Printed under the label RuntimeNotificationJournalResult rather than this class's own
        // name.
        return "RuntimeNotificationJournalResult(outcome=" + this.outcome + ", ticket=" + this.ticket + ")";
    }
}
