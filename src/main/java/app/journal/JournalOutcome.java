/*
 * Eight outcomes a journal operation can report, from PRESENT to RETRYABLE.
 */
package app.journal;

public enum JournalOutcome {

    PRESENT,

    CANCEL,

    RECORDED,

    DUPLICATE,

    SUPERSEDED,

    EXPIRED,

    STALE_OWNER,

    RETRYABLE
}
