package app.journal;

/**
 * Verdict of resolving a click or dismiss on a self-built notification. The ordinal order is
 * relied on by the click and dismiss tasks.
 */
public enum InteractionOutcome {

    TRACKED,

    COMPATIBILITY,

    UNTRACKED,

    REJECTED
}
