package app.notification;

/**
 * A parsed local notification route: its kind, the owner it belongs to and the ids of the path.
 * targetId is the id the route points at (message, or call for rtc routes); peerId is the other
 * path id of an rtc route; groupKey and inviterUserId belong to group calls only.
 */
public final class NotificationRoute {
    public final NotificationRouteKind kind;
    public final long userId;
    public final long authEpoch;
    public final Long targetId;
    public final Long peerId;
    public final String groupKey;
    public final Long inviterUserId;

    public NotificationRoute(NotificationRouteKind kind, long userId, long authEpoch, Long targetId,
                             Long peerId, String groupKey, Long inviterUserId) {
        this.kind = kind;
        this.userId = userId;
        this.authEpoch = authEpoch;
        this.targetId = targetId;
        this.peerId = peerId;
        this.groupKey = groupKey;
        this.inviterUserId = inviterUserId;
    }

    /** The mask marks the trailing ids the route leaves out (Kotlin default arguments). */
    public NotificationRoute(NotificationRouteKind kind, long userId, long authEpoch, Long targetId,
                             Long peerId, int defaultsMask) {
        this(kind, userId, authEpoch, targetId, peerId, null, null);
    }
}
