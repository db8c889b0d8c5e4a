package app.notify;

import static app.notify.NtChannelHarness.OPEN;
import static app.notify.NtChannelHarness.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Map;

import com.peltatro.peltatro_im.notifications.LocalNotificationDismissReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NtLocalOpenChannelTest {
    private NtChannelHarness h;
    private NotificationManager manager;

    @Before
    public void boot() {
        h = new NtChannelHarness();
        h.activateOwner();
        manager = h.activity.getSystemService(NotificationManager.class);
    }

    private Notification posted(int id) {
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            if (shadowOf(manager).getNotification(id) == n) return n;
        }
        throw new AssertionError("notification " + id + " not posted");
    }

    @Test
    public void prepareCommitRevokeAndCancelTickets() {
        String first = h.prepare(-1001, "private:900");
        assertEquals(64, first.length());
        assertEquals(true, h.call(OPEN, "commitPreparedOpened", map("ticket", first)));
        String second = h.prepare(-1002, "private:901");
        assertEquals(true, h.call(OPEN, "revokePreparedOpened", map("ticket", second)));
        assertEquals(false, h.call(OPEN, "revokePreparedOpened", map("ticket", second)));
        assertEquals(true, h.call(OPEN, "cancelPreparedOpened", map("notificationId", -1001)));
    }

    @Test
    public void tapOnPostedNotificationQueuesOpenForClaimReleaseAndAck() {
        String ticket = h.prepare(-1003, "private:902");
        assertEquals(true, h.present(ticket, -1003));
        Intent tap = shadowOf(posted(-1003).contentIntent).getSavedIntent();
        h.activity.onNewIntent(tap);
        assertEquals(Intent.ACTION_MAIN, h.activity.getIntent().getAction());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(h.dartCalls.contains(OPEN + " onOpenedAvailable"));

        Map<?, ?> claimed = (Map<?, ?>) h.call(OPEN, "claimPendingOpened", NtChannelHarness.owner());
        assertEquals("/chat/42?userId=7&authEpoch=3", claimed.get("payload"));
        assertEquals(true, h.call(OPEN, "releasePendingOpened", map("envelopeId", claimed.get("envelopeId"), "leaseId", claimed.get("leaseId"))));
        Map<?, ?> again = (Map<?, ?>) h.call(OPEN, "claimPendingOpened", NtChannelHarness.owner());
        assertEquals(claimed.get("envelopeId"), again.get("envelopeId"));
        // The released lease is spent; only the current one acknowledges.
        assertEquals(false, h.call(OPEN, "ackPendingOpened", map("envelopeId", again.get("envelopeId"), "leaseId", claimed.get("leaseId"))));
        assertEquals(true, h.call(OPEN, "ackPendingOpened", map("envelopeId", again.get("envelopeId"), "leaseId", again.get("leaseId"))));
        assertNull(h.call(OPEN, "claimPendingOpened", NtChannelHarness.owner()));
    }

    @Test
    public void dismissOfPostedNotificationQueuesDismissalForClaimReleaseAndAck() {
        String ticket = h.prepare(-1004, "private:903");
        assertEquals(true, h.present(ticket, -1004));
        Intent dismiss = shadowOf(posted(-1004).deleteIntent).getSavedIntent();
        Context app = h.activity.getApplicationContext();
        new LocalNotificationDismissReceiver().onReceive(app, dismiss);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(h.dartCalls.contains(OPEN + " onDismissedAvailable"));

        Map<?, ?> claimed = (Map<?, ?>) h.call(OPEN, "claimPendingDismissed", NtChannelHarness.owner());
        assertEquals(-1004, claimed.get("notificationId"));
        assertEquals(true, h.call(OPEN, "releasePendingDismissed", map("envelopeId", claimed.get("envelopeId"), "leaseId", claimed.get("leaseId"))));
        Map<?, ?> again = (Map<?, ?>) h.call(OPEN, "claimPendingDismissed", NtChannelHarness.owner());
        assertEquals(true, h.call(OPEN, "ackPendingDismissed", map("envelopeId", again.get("envelopeId"), "leaseId", again.get("leaseId"))));
        assertNull(h.call(OPEN, "claimPendingDismissed", NtChannelHarness.owner()));
    }

    @Test
    public void malformedCallsAreRejectedBeforeAnyWork() {
        assertEquals("error:invalid_preparation", h.call(OPEN, "prepareOpened", map("notificationId", -1)));
        assertEquals("error:invalid_presentation", h.call(OPEN, "presentPreparedOpened", map("ticket", "x")));
        assertEquals("error:invalid_notification_id", h.call(OPEN, "cancelPreparedOpened", map("notificationId", 5)));
        assertEquals("error:invalid_ticket", h.call(OPEN, "commitPreparedOpened", map("ticket", "ABC")));
        assertEquals("error:invalid_owner", h.call(OPEN, "claimPendingOpened", map("userId", 0, "authEpoch", 0, "authSessionId", "x")));
        assertEquals("error:invalid_release", h.call(OPEN, "releasePendingOpened", map("envelopeId", "1")));
        assertEquals("error:invalid_ack", h.call(OPEN, "ackPendingDismissed", map()));
        assertEquals("notImplemented", h.call(OPEN, "unknownMethod", null));
        // A route that names another owner than the arguments is not prepared.
        assertEquals("error:invalid_preparation", h.call(OPEN, "prepareOpened", map("notificationId", -1005,
                "eventId", "private:904", "notificationKey", "chat-list", "userId", 7, "authEpoch", 3,
                "authSessionId", NtChannelHarness.SESSION, "presentationRevision", 1, "payload", "/chat/42?userId=8&authEpoch=3")));
    }

    @Test
    public void handlerOfReplacedBindingAnswersStaleEngine() {
        app.notification.ChannelBinding current = app.notification.LocalNotificationManager.currentSession;
        app.notification.ChannelBinding stale = new app.notification.ChannelBinding(current.engine, current.channel,
                current.generation - 1, current.leaseOwner);
        NtChannelHarness.Reply reply = new NtChannelHarness.Reply();
        new DispatchHandler(stale, h.activity.getApplicationContext(),
                app.notification.LocalNotificationManager.store, 5)
                .onMethodCall(new io.flutter.plugin.common.MethodCall("claimPendingOpened", NtChannelHarness.owner()), reply);
        assertEquals("error:stale_engine", reply.value);
    }
}
