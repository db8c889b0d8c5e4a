package app.notification;

/** The screen a local notification payload routes to. */
public enum NotificationRouteKind {
    CONVERSATION,
    FRIEND_REQUESTS,
    SYSTEM_MESSAGE,
    RTC_PRIVATE,
    RTC_GROUP;
}
