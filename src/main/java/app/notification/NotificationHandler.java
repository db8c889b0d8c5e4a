/*
 * Two operations on a journal ticket: dismiss it, or present it with its event envelope and route,
 * each returning a boolean.
 */
package app.notification;

import android.content.Context;

import app.journal.RuntimeNotificationJournalTicket;

public interface NotificationHandler {
    boolean dismiss(Context context, RuntimeNotificationJournalTicket notification);

    boolean present(Context context, NotificationEvent envelope, LocalNotificationContext route, RuntimeNotificationJournalTicket notification);
}
