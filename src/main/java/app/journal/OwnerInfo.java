package app.journal;

/**
 * Result of classifying an ordinary push payload. The identity is only present for TRACKED and
 * the source only for system and friend-request notifications. The mask marks defaulted
 * arguments (2 identity, 4 source), which are null either way.
 */
public final class OwnerInfo {
    public final TrackingVerdict verdict;
    public final RemoteNotificationIdentity identity;
    public final NotificationSource source;

    public OwnerInfo(TrackingVerdict verdict, RemoteNotificationIdentity identity, NotificationSource source, int mask) {
        this.verdict = verdict;
        this.identity = (mask & 2) != 0 ? null : identity;
        this.source = (mask & 4) != 0 ? null : source;
    }
}
