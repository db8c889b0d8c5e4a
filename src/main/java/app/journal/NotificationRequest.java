package app.journal;

/** A notification to be prepared for an owner (WorkLambda opcode 15; no caller in this program). */
public final class NotificationRequest {
    public final int notificationId;

    public NotificationRequest(int notificationId) {
        this.notificationId = notificationId;
    }
}
