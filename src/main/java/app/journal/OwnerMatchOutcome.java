/*
 * Outcome stored in LocalNotificationGeneration: MATCHED, UNTRACKED, STALE_OWNER or RETRYABLE.
 */
package app.journal;

public enum OwnerMatchOutcome {
    MATCHED,
    UNTRACKED,
    STALE_OWNER,
    RETRYABLE;

    private static final sa.a_2 ENTRIES = new sa.b_2(values());
}
