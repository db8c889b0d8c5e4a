/*
 * Robolectric tests send system-message events over the runtime channel of NtChannelHarness and
 * check the status each call returns, as well as the notifications the shadowed
 * NotificationManager holds afterwards. systemMessage builds either an upsert event or a cancel
 * event for the same event id and notification key. systemContext supplies the local context that
 * submit requires alongside it.
 */
package app.notify;

import static app.notify.NtChannelHarness.RUNTIME;
import static app.notify.NtChannelHarness.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NtRuntimeChannelTest {
    private static Map<String, Object> systemMessage(String action, long now) {
        // An upsert fills the routing, privacy and presentation keys. A cancel leaves those keys
        // null and instead sets an expiry 60,000 ms after now, a source and a reason.
        boolean upsert = action.equals("upsert");
        // Every key is always put, even when its value is null, so the channel sees explicit nulls
        // rather than absent keys.
        Map<String, Object> event = map("schemaVersion", 1, "eventId", "17", "notificationKey", "system:17",
                "kind", "systemMessage", "action", action, "owner", NtChannelHarness.owner(),
                "occurredAtMs", now, "expiresAtMs", upsert ? null : now + 60_000L, "presentationRevision", 1,
                "sourceRevision", 1, "businessMessageId", upsert ? "17" : null,
                "identityStrength", upsert ? "stableBusiness" : null, "ingress", upsert ? "realtimeWs" : null,
                "route", upsert ? "system" : null, "conversationType", upsert ? "SYSTEM" : null,
                "targetId", null, "senderUserId", null, "messageType", upsert ? 53 : null,
                "privacy", upsert ? "privatePreview" : null,
                "presentation", upsert ? map("title", "System", "body", "Welcome", "publicBody", "New message") : null,
                "source", upsert ? null : "realtimeWs", "reason", upsert ? null : "systemRead");
        return event;
    }

    /**
     * Identifies system message 17, leaving every other target kind null.
     */
    private static Map<String, Object> systemContext() {
        return map("kind", "systemMessage", "conversationId", null, "systemMessageId", 17, "peerId", null,
                "groupId", null, "callId", null, "invitationId", null, "inviterUserId", null, "messageType", null);
    }

    @Test
    public void submitPresentsAndCancelWithdrawsTheNotification() {
        NtChannelHarness h = new NtChannelHarness();
        h.activateOwner();
        NotificationManager manager = h.activity.getSystemService(NotificationManager.class);
        // Timestamps come from the real clock, and the cancel below is stamped one millisecond
        // later than the upsert.
        long now = System.currentTimeMillis();

        Map<?, ?> shown = (Map<?, ?>) h.call(RUNTIME, "submit", map("event", systemMessage("upsert", now),
                "appForeground", false, "localContext", systemContext()));
        assertEquals("displayed", shown.get("status"));
        assertEquals(1, shadowOf(manager).size());

        // The cancel event names the same notification key, and it removes the posted
        // notification.
        Map<?, ?> cancelled = (Map<?, ?>) h.call(RUNTIME, "cancel", map("event", systemMessage("cancel", now + 1)));
        assertEquals("cancelled", cancelled.get("status"));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void foregroundSubmitIsOnlyRecordedAndBadInputIsRejected() {
        NtChannelHarness h = new NtChannelHarness();
        h.activateOwner();
        long now = System.currentTimeMillis();
        Map<?, ?> suppressed = (Map<?, ?>) h.call(RUNTIME, "submit", map("event", systemMessage("upsert", now),
                "appForeground", true, "localContext", systemContext()));
        assertEquals("suppressed", suppressed.get("status"));
        // An event carrying only a kind is rejected as invalid_event.
        assertEquals("error:invalid_event", h.call(RUNTIME, "submit", map("event", map("kind", "systemMessage"),
                "appForeground", false, "localContext", systemContext())));
        // Cancel refuses an upsert-shaped event, so an upsert cannot withdraw a notification
        // through this path.
        assertEquals("error:invalid_cancellation", h.call(RUNTIME, "cancel", map("event", systemMessage("upsert", now))));
    }
}
