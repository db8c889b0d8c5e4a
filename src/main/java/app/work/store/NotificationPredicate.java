/*
 * Filters prepared records by notification id, as a za.l_2 predicate that returns a Boolean.
 */
package app.work.store;

import app.notification.PreparedRecord;

/** Matches prepared records with the given notification id. */
public final class NotificationPredicate implements za.l_2 {
    public final int notificationId;
    public final int mode;

    public NotificationPredicate(int notificationId, int mode) {
        this.notificationId = notificationId;
        this.mode = mode;
    }

    @Override
    public Object a(Object record) {
        // Ints are compared by value, so several records sharing one id all match.
        return ((PreparedRecord) record).notificationId == notificationId;
    }
}
