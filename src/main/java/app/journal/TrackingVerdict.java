/*
 * Verdict that NotificationRouting.classify places in every OwnerInfo it returns.
 */
package app.journal;

public enum TrackingVerdict {
    TRACKED,
    UNTRACKED,
    INVALID;

    private static final sa.a_2 ENTRIES = new sa.b_2(values());
}
