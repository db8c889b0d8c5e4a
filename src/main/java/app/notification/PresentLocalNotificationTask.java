/*
 * Presents one journaled local notification as a deferred task run through call, which returns
 * true only when the notification was shown. It first checks that the ticket's owner still exists,
 * then reserves an open preparation in the journal obtained from LocalNotificationManager. It
 * presents with the reserved ticket and cancels the reservation if presentation reports false.
 * Each failed step yields false, and the later steps do not run.
 */
package app.notification;

import android.content.Context;

import java.util.Set;

import functions.LongClock;
import app.journal.RuntimeNotificationJournalTicket;
import kotlin.jvm.internal.Intrinsics;

public final class PresentLocalNotificationTask implements LongClock {
    public final String body;
    public final Context context;
    public final EventKind profile;
    public final Integer badgeCount;
    public final RuntimeNotificationJournalTicket notification;
    public final String eventId;
    public final String title;

    public PresentLocalNotificationTask(Context context, RuntimeNotificationJournalTicket notification, String eventId, String title, String body, EventKind profile, Integer badgeCount) {
        this.context = context;
        this.notification = notification;
        this.eventId = eventId;
        this.title = title;
        this.body = body;
        this.profile = profile;
        this.badgeCount = badgeCount;
    }

    @Override
    public final Object call() {
        Set registeredKeys = app.journal.NotificationJournal.authFields;
        RuntimeNotificationJournalTicket notification = this.notification;
        String ownerKey = notification.ownerAlias;
        Context context = this.context;
        boolean presented;
        // An owner alias unknown to the journal ends the task before any reservation is made.
        if (app.journal.NotificationJournal.ownerExists(context, ownerKey)) {
            LocalNotificationManager manager = LocalNotificationManager.INSTANCE;
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            // The journal is looked up with the application context, while present below still
            // gets the original context.
            NotificationJournal journal = manager.getStore(applicationContext);
            LocalNotificationOpenPreparedTicket reservation = journal.prepare(new OpenPreparation(notification.notificationId, this.eventId, notification.ownerAlias, notification.localOpenEventAlias, notification.journalEventAlias, notification.notificationKeyAlias, notification.presentationRevision));
            // A null reservation skips presentation and yields false.
            if (reservation != null) {
                String ticket = reservation.ticket;
                // The reservation's ticket, not the journal ticket, goes into the presentation, so
                // present must follow prepare.
                presented = LocalNotificationManager.present(context, journal, new ValidatedPresentation(ticket, notification.notificationId, this.title, this.body, this.profile, this.badgeCount));
                if (!presented) {
                    // Frees the reservation when the notification could not be shown.
                    journal.cancelPrepared(ticket);
                }
            } else {
                presented = false;
            }
        } else {
            presented = false;
        }
        return presented;
    }
}
