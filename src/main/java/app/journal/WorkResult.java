/*
 * Declares SUCCESS, RETRY and FAILURE; ENTRIES is built from values().
 */
package app.journal;

public enum WorkResult {
    SUCCESS,
    RETRY,
    FAILURE;

    private static final sa.a_2 ENTRIES = new sa.b_2(values());
}
