package app.journal;

/** An outbox row stamped with the time it was written (WorkQueryLambda opcode 4 expires it). */
public final class JournalRow {
    public final long timestampMs;

    public JournalRow(long timestampMs) {
        this.timestampMs = timestampMs;
    }
}
