/*
 * Declares three constants, RETIRED, EXPIRED and RETRY, plus a private field built from
 * `values()`.
 */
package app.journal;

public enum RetryState {
    RETIRED,
    EXPIRED,
    RETRY;

    private static final sa.a_2 $ENTRIES = new sa.b_2(values());
}
