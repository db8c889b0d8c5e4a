package app.journal;

/** Lock shared by the blocks that prepare notifications. */
public final class NotificationSync {
    public static final Object LOCK = new Object();
}
