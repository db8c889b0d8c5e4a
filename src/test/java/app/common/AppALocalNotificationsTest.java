/*
 * Tests LocalNotifications.showNotification against a NotificationJournal in three cases. A
 * prepared ticket posts a notification with open and dismiss intents, a ticket the journal never
 * prepared posts nothing, and the incoming-call kind is rejected with an exception.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.notification.EventKind;
import app.notification.LocalNotificationOpenPreparedTicket;
import app.notification.NotificationJournal;
import app.notification.OpenPreparation;
import app.notification.ValidatedPresentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppALocalNotificationsTest {
    private static final String HEX = "0123456789abcdef0123456789abcdef";

    @Test
    public void preparedTicketIsPostedWithOpenAndDismissIntents() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationJournal journal = new NotificationJournal(app);
        // The journal's prepare step issues the ticket, and the presentation must reuse that
        // ticket and the same id, -5, for the post to succeed.
        LocalNotificationOpenPreparedTicket ticket = journal.prepare(
                new OpenPreparation(-5, "/chat/5?userId=42&authEpoch=3", HEX, HEX, HEX, HEX, 1L));
        ValidatedPresentation message = new ValidatedPresentation(ticket.ticket, -5, "Title", "Body", EventKind.MESSAGE, 3);
        assertTrue(LocalNotifications.showNotification(app, journal, message));

        Notification posted = Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(-5);
        // The notification's number comes from the last ValidatedPresentation argument, here 3.
        assertEquals(3, posted.number);
        Intent open = Shadows.shadowOf(posted.contentIntent).getSavedIntent();
        // The open action is a fixed string, while the dismiss action is built from the package
        // name. The open payload is the ticket prefixed with "qlno1:".
        assertEquals("com.peltatro.peltatro_im.notifications.action.OPEN_LOCAL", open.getAction());
        assertEquals("qlno1:" + ticket.ticket, open.getStringExtra("payload"));
        Intent dismiss = Shadows.shadowOf(posted.deleteIntent).getSavedIntent();
        assertEquals(app.getPackageName() + ".notifications.action.DISMISS_LOCAL", dismiss.getAction());
        // The dismiss intent carries the ticket in its data URI rather than in an extra.
        assertEquals("qlnotification://local/dismiss/" + ticket.ticket, dismiss.getDataString());
    }

    @Test
    public void unknownTicketPostsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(LocalNotifications.showNotification(app, new NotificationJournal(app),
                new ValidatedPresentation(HEX + HEX, -6, "T", "B", EventKind.MESSAGE, null)));
        assertEquals(null, Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getNotification(-6));
    }

    @Test(expected = IllegalArgumentException.class)
    public void incomingCallProfileIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // EventKind.INCOMING_CALL makes the call throw IllegalArgumentException instead of
        // returning false.
        LocalNotifications.showNotification(app, new NotificationJournal(app),
                new ValidatedPresentation(HEX + HEX, -5, "T", "B", EventKind.INCOMING_CALL, null));
    }
}
