/*
 * Shows self-built notifications for incoming pushes and checks which taps and dismisses are
 * accepted. Each push is made by MPPushMsg.create from JSON whose "params" field is itself a JSON
 * string. Setup grants the notification permission and stores user u_7 at epoch 3 as the desired
 * owner. An ordinary chat push and a call push are each posted. A call click recorded through
 * handleSelfBuiltRtcPush lands in the RTC outbox, and recovering the outbox leaves the journal
 * reporting that event as a duplicate. A final test shows that a changed desired owner makes the
 * same push's interaction be refused.
 */
package app.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import com.alipay.pushsdk.data.MPPushMsg;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A self-built notification for an arriving push, and the checks on its tap and dismiss. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class J1RemoteNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * An ordinary chat push, msgId "p-1", with type "1", route "chatList" and recipientUserId "7";
     * the params JSON is escaped twice because it sits inside a JSON string.
     */
    private final MPPushMsg push = MPPushMsg.create("{\"title\":\"t\",\"content\":\"c\",\"params\":"
            + "\"{\\\"businessMessageId\\\":\\\"m-1\\\",\\\"notificationKey\\\":\\\"chat-list\\\",\\\"route\\\":\\\"chatList\\\","
            + "\\\"conversationType\\\":\\\"PRIVATE\\\",\\\"targetId\\\":\\\"5\\\",\\\"sendId\\\":\\\"5\\\",\\\"type\\\":\\\"1\\\","
            + "\\\"recipientUserId\\\":\\\"7\\\"}\"}", "p-1");

    /**
     * A call push, msgId "p-2", with type "100" and no route; its businessMessageId
     * "rtc-private:5:setup" is the event id the journal test admits.
     */
    private final MPPushMsg call = MPPushMsg.create("{\"title\":\"t\",\"content\":\"c\",\"params\":"
            + "\"{\\\"businessMessageId\\\":\\\"rtc-private:5:setup\\\",\\\"notificationKey\\\":\\\"rtc-private:5\\\","
            + "\\\"conversationType\\\":\\\"PRIVATE\\\",\\\"targetId\\\":\\\"5\\\",\\\"sendId\\\":\\\"5\\\",\\\"type\\\":\\\"100\\\","
            + "\\\"recipientUserId\\\":\\\"7\\\"}\"}", "p-2");

    @Before
    public void owner() {
        keystore.AndroidKeyStoreProvider.install();
        // POST_NOTIFICATIONS is a runtime permission, so posting a notification depends on this
        // grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // Desired owner u_7 at epoch 3; DesiredPushOwnerGeneration(3, "u_7", "7") below matches
        // it, and both pushes name recipient "7".
        PushStateStore.getPushPrefs(context).edit()
                .putString("desiredBinding", "{\"userId\":\"u_7\",\"providerBindingAlias\":\"u_7\",\"authEpoch\":3}")
                .commit();
    }

    @Test
    public void postsNotificationAndAcceptsOnlyItsOwnInteractions() {
        Map data = MpPushParser.INSTANCE.buildCapabilityPayload(push, null);
        assertTrue(RemoteNotificationRegistry.handleSelfChannelPush(context,
                new DesiredPushOwnerGeneration(3L, "u_7", "7"), push, data));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Exactly one notification is posted for the push.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());

        // A click with no URI is accepted for this push.
        assertTrue(RemoteNotificationRegistry.handleInteraction(context, push, null, NotificationChoice.CLICKED));
        // A URI with a scheme of its own, not the one this push's notification carries, is
        // refused.
        Uri forged = Uri.parse("peltatro-remote-ordinary://notification/x/clicked");
        assertFalse(RemoteNotificationRegistry.handleInteraction(context, push, forged, NotificationChoice.DISMISSED));
    }

    @Test
    public void incomingCallIsShownAndOnlyItsOwnActionUriAccepted() {
        assertTrue(RemoteNotificationRegistry.handleSelfChannelPush(context,
                new DesiredPushOwnerGeneration(3L, "u_7", "7"), call, MpPushParser.INSTANCE.buildCapabilityPayload(call, null)));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Reads the data URI from the intent saved in the posted notification's content
        // PendingIntent, the URI a real tap would deliver.
        Uri open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent().getData();
        assertTrue(RemoteNotificationRegistry.handleInteraction(context, call, open, NotificationChoice.CLICKED));
        // Only the scheme changes, so the refusal shows that the scheme itself is checked.
        Uri foreign = open.buildUpon().scheme("examplechat-remote-rtc").build();
        assertFalse(RemoteNotificationRegistry.handleInteraction(context, call, foreign, NotificationChoice.CLICKED));
    }

    @Test
    public void trackedCallClickIsRecordedInTheJournal() {
        OwnerInput owner = new OwnerInput(7L, 3L, "0123456789abcdef0123456789abcdef");
        assertTrue(NotificationJournal.activateOwner(context, owner));
        // Event id and kind "rtcPrivate" match the call push, so the click can be tied to this
        // journal entry.
        EventInput event = new EventInput(owner, "rtc-private:5:setup", "rtcPrivate", 1L, "upsert", System.currentTimeMillis() + 60000L, null);
        Map admitted = (Map) new StatusTask(context, event, 0).b();
        LeaseInput lease = new LeaseInput("rtc-private:5:setup", (String) admitted.get("ownerAlias"), (String) admitted.get("leaseId"));
        assertTrue((Boolean) new OutboxTask(context, lease, 1).b());
        assertTrue((Boolean) new app.network.constraints.RuntimeActionTask(context, lease, "displayed", 4).b());
        Map payload = MpPushParser.INSTANCE.buildCapabilityPayload(call, null);
        assertTrue(RemoteNotificationRegistry.handleSelfChannelPush(context, new DesiredPushOwnerGeneration(3L, "u_7", "7"), call, payload));

        // The click callback wraps the same payload that was used to show the notification.
        callbacks.ClickCallback launch = new callbacks.ClickCallback(context, payload, new runtime.ResultHolder(), 0);
        assertEquals(RtcCancelOutcome.CAPTURED, RemoteNotificationRegistry.handleSelfBuiltRtcPush(context, call,
                NotificationChoice.CLICKED, System.currentTimeMillis(), launch));
        // The captured click waits as one RTC outbox entry; recovery drains it to zero and
        // completes the journal event, which is then "duplicate".
        assertEquals(1, PushStateStore.inspectRtcOutbox(context).size());
        assertTrue(PushStateStore.recoverRtcOpenedReceipts(context));
        assertEquals(0, PushStateStore.inspectRtcOutbox(context).size());
        assertEquals("duplicate", ((Map) new StatusTask(context, event, 0).b()).get("outcome"));
    }

    @Test
    public void interactionForAnotherOwnerIsRefused() {
        // Overrides setup's desired owner with u_8, so this push's recipient "7" no longer
        // matches.
        PushStateStore.getPushPrefs(context).edit()
                .putString("desiredBinding", "{\"userId\":\"u_8\",\"providerBindingAlias\":\"u_8\",\"authEpoch\":3}")
                .commit();
        assertFalse(RemoteNotificationRegistry.handleInteraction(context, push, null, NotificationChoice.CLICKED));
    }
}
