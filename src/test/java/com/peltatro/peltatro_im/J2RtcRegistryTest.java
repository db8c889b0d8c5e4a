/*
 * Sends incoming-call push payloads through PeltatroPushMsgService and watches the active
 * notifications. A setup push stages the call in RtcRegistryStore, holds its reset lock and shows
 * one notification. An ended push for the same notificationKey removes the notification.
 * Activating a journal owner other than the recipient releases the staged call and the lock.
 * StartHost.settle is called after each step so that queued work finishes before the assertions.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;

import app.journal.RtcRegistryStore;

import com.alipay.pushsdk.data.MPPushMsg;
import com.peltatro.peltatro_im.push.PeltatroPushMsgService;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Incoming call pushes: staged in the RTC registry, shown, ended; a new recipient releases them. */
@RunWith(StartHost.Runner.class)
public class J2RtcRegistryTest {
    private static final String JOURNAL = "peltatro_notification_identity_journal";
    /**
     * The setup payload nests its params JSON as a string. That JSON names the call's
     * businessMessageId, its notificationKey "rtc-private:5", its recipient user 42 and a type of
     * "100".
     */
    static final String SETUP = "{\"title\":\"Call\",\"content\":\"incoming\",\"params\":\"{\\\"businessMessageId\\\":\\\"rtc-private:5:setup\\\","
            + "\\\"notificationKey\\\":\\\"rtc-private:5\\\",\\\"conversationType\\\":\\\"PRIVATE\\\",\\\"targetId\\\":\\\"5\\\","
            + "\\\"recipientUserId\\\":\\\"42\\\",\\\"sendId\\\":\\\"5\\\",\\\"type\\\":\\\"100\\\"}\"}";
    /**
     * The ended push is silent and shares the setup's notificationKey and recipient, so it targets
     * the same staged call.
     */
    static final String ENDED = "{\"silent\":true,\"params\":\"{\\\"businessMessageId\\\":\\\"rtc-private:5:ended\\\","
            + "\\\"notificationKey\\\":\\\"rtc-private:5\\\",\\\"recipientUserId\\\":\\\"42\\\"}\"}";

    @Test
    public void callIsStagedShownEndedAndNotReplayed() {
        StartPushTest.boundHost();
        // The notification permission is granted so that the setup push is able to post.
        shadowOf(StartHost.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PeltatroPushMsgService service = Robolectric.buildService(PeltatroPushMsgService.class).create().get();
        NotificationManager nm = StartHost.app().getSystemService(NotificationManager.class);
        service.onMessageReceive(MPPushMsg.create(SETUP, "m1"));
        StartHost.settle();
        assertEquals(1, nm.getActiveNotifications().length);
        // While a call is staged, the registry's reset lock is held.
        assertTrue(RtcRegistryStore.isResetLocked(StartHost.app()));
        service.onMessageReceive(MPPushMsg.create(ENDED, "m2"));
        StartHost.settle();
        assertEquals(0, nm.getActiveNotifications().length);
        // The ended call leaves a terminal: a late or replayed setup push does not ring again.
        service.onMessageReceive(MPPushMsg.create(SETUP, "m3"));
        StartHost.settle();
        assertEquals(0, nm.getActiveNotifications().length);
    }

    @Test
    public void newRecipientReleasesTheRegistry() {
        StartHost host = StartPushTest.boundHost();
        shadowOf(StartHost.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Owner 42 matches recipientUserId in the setup payload, so the call is accepted for this
        // owner.
        assertEquals("success:true", host.call(JOURNAL, "activateOwner", owner(42)).toString());
        PeltatroPushMsgService service = Robolectric.buildService(PeltatroPushMsgService.class).create().get();
        NotificationManager nm = StartHost.app().getSystemService(NotificationManager.class);
        service.onMessageReceive(MPPushMsg.create(SETUP, "m1"));
        StartHost.settle();
        assertEquals(1, nm.getActiveNotifications().length);
        // Switching the active owner to 43 makes the staged call for 42 stale. After settling, its
        // notification is gone and the reset lock is released.
        assertEquals("success:true", host.call(JOURNAL, "activateOwner", owner(43)).toString());
        StartHost.settle();
        assertEquals(0, nm.getActiveNotifications().length);
        assertFalse(RtcRegistryStore.isResetLocked(StartHost.app()));
    }

    /**
     * Builds the identity map that activateOwner expects. Only the userId varies between calls.
     */
    private static Map<String, Object> owner(long userId) {
        Map<String, Object> owner = new HashMap<>();
        owner.put("userId", userId);
        owner.put("authEpoch", 1);
        owner.put("authSessionId", "0123456789abcdef0123456789abcdef");
        return owner;
    }
}
