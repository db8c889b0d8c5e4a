/*
 * Declares PERSISTED, DUPLICATE and FAILED; ENTRIES is built from values().
 */
package app.journal;

public enum PersistResult {
    PERSISTED,
    DUPLICATE,
    FAILED;

    private static final sa.a_2 ENTRIES = new sa.b_2(values());
}
