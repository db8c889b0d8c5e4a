package app.journal;

/** A request accepted for an owner alias by NotificationPreparer. */
public final class PreparedNotification {
    public final String ownerAlias;
    public final NotificationRequest request;

    public PreparedNotification(String ownerAlias, NotificationRequest request) {
        this.ownerAlias = ownerAlias;
        this.request = request;
    }
}
