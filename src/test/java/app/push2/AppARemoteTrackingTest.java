/*
 * Robolectric test of RemoteNotificationRegistry. It builds a push message, derives the owner
 * alias and notification id from the stored desired binding, and records that notification as
 * tracked. It then calls handleRemoteRtcPush three times with actions that report failure or
 * success. This shows that a tracked action runs until it succeeds once, and that a failed run
 * leaves the tracking in place.
 */
package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import app.journal.MpPushParser;
import app.journal.PushStateStore;
import app.journal.RemoteNotificationRegistry;

import com.alipay.pushsdk.data.MPPushMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppARemoteTrackingTest {
    @Test
    public void trackedActionRunsOnceAndAFailedRunKeepsTheTracking() {
        keystore.AndroidKeyStoreProvider.install();
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // The desired binding is written with commit rather than apply, so it is on disk before
        // the alias lookups below read it.
        PushStateStore.getPushPrefs(context).edit()
                .putString("desiredBinding", "{\"userId\":\"u_7\",\"providerBindingAlias\":\"u_7\",\"authEpoch\":3}")
                .commit();
        // The params string carries recipientUserId 7, which is the same id passed to
        // withDesiredAlias.
        MPPushMsg push = MPPushMsg.create("{\"title\":\"t\",\"content\":\"c\",\"params\":"
                + "\"{\\\"businessMessageId\\\":\\\"private:5\\\",\\\"notificationKey\\\":\\\"chat-list\\\",\\\"route\\\":\\\"chatList\\\","
                + "\\\"conversationType\\\":\\\"PRIVATE\\\",\\\"targetId\\\":\\\"5\\\",\\\"sendId\\\":\\\"5\\\",\\\"type\\\":\\\"1\\\","
                + "\\\"recipientUserId\\\":\\\"7\\\"}\"}", "p-1");
        // The SDK posted this push itself, so it is tracked with null click data.
        java.util.Map payload = MpPushParser.INSTANCE.buildCapabilityPayload(push, null);
        // The identity lambda hands back whatever alias the store resolves for user 7.
        String owner = (String) PushStateStore.withDesiredAlias(context, "7", alias -> alias);
        // The notification id is computed from the owner alias and the push's message key, the
        // same inputs later used to find the tracking.
        int id = RemoteNotificationRegistry.notificationId(owner, RemoteNotificationRegistry.resolveMessageKey(push, payload));
        // Recording with true returns a non-null result, meaning the push is now tracked.
        assertTrue(RemoteNotificationRegistry.recordOrdinaryNotification(context,
                context.getSystemService(android.app.NotificationManager.class), owner, id, true) != null);

        final int[] runs = {0};
        // The action reports failure, so the call returns false and the push stays tracked.
        assertFalse(RemoteNotificationRegistry.handleRemoteRtcPush(context, push, () -> { runs[0]++; return false; }));
        assertEquals(1, runs[0]);
        assertTrue(RemoteNotificationRegistry.handleRemoteRtcPush(context, push, () -> { runs[0]++; return true; }));
        // The push was consumed by the successful run above, so the action is not run again and
        // the count stays at 2.
        assertFalse(RemoteNotificationRegistry.handleRemoteRtcPush(context, push, () -> { runs[0]++; return true; }));
        assertEquals(2, runs[0]);
    }
}
