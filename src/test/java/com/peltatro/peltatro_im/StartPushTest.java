/*
 * Exercises the app's push message service and the push plugin channel under the StartHost runner.
 * Most tests start with boundHost, which grants consent and binds user u_42. They then feed
 * messages, tokens or clicks straight into PeltatroPushMsgService and check what reaches Dart
 * through host.toDart, what NotificationManager holds, and what is logged under the QlPush tags.
 * The remaining tests cover the FCM error receiver, the routing of the SDK's log lines, and
 * PushBindingReconcileWorker, whose result depends on consent and on whether a binding is pending.
 * StartHost.settle follows each step that posts work, so the assertions see its effects.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.alipay.pushsdk.data.MPPushMsg;
import com.peltatro.peltatro_im.push.FcmErrorReceiver;
import com.peltatro.peltatro_im.push.PeltatroPushMsgService;
import com.peltatro.peltatro_im.push.PushBindingReconcileWorker;
import com.peltatro.peltatro_im.push.PushClickActivity;
import com.peltatro.peltatro_im.push.PushNotificationDismissReceiver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

@RunWith(StartHost.Runner.class)
public class StartPushTest {
    /**
     * A push payload whose params field is itself a JSON string, hence the doubly escaped quotes;
     * it names recipient 42, message private:9, notification key chat-list and route chatList.
     */
    static final String MSG = "{\"title\":\"t\",\"content\":\"c\",\"params\":\"{\\\"recipientUserId\\\":\\\"42\\\",\\\"businessMessageId\\\":\\\"private:9\\\",\\\"notificationKey\\\":\\\"chat-list\\\",\\\"route\\\":\\\"chatList\\\"}\"}";

    /**
     * Shared setup, also used by StartPushServerTest: consent comes first, then a bind of u_42
     * with an empty provider alias and auth epoch 1.
     */
    static StartHost boundHost() {
        StartHost host = new StartHost();
        host.call("peltatro_push_mpaas", "grantPrivacyConsent", null);
        Map<String, Object> bind = new HashMap<>();
        bind.put("userId", "u_42");
        bind.put("providerBindingAlias", "");
        bind.put("authEpoch", 1);
        host.call("peltatro_push_mpaas", "bindUser", bind);
        return host;
    }

    @Test
    public void pushArrivalPostsNotificationThatOpensAndDismisses() {
        StartHost host = boundHost();
        // The permission is granted before the message arrives, so the service is allowed to post
        // its notification.
        shadowOf(StartHost.app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        PeltatroPushMsgService service = Robolectric.buildService(PeltatroPushMsgService.class).create().get();
        // onMessageReceive returns true for a payload it accepts.
        assertTrue(service.onMessageReceive(MPPushMsg.create(MSG, "m1")));
        StartHost.settle();
        assertTrue(host.toDart.contains("peltatro_push_mpaas onArrived"));
        NotificationManager nm = host.activity.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertEquals(1, posted.size());
        // The shadow PendingIntent keeps the intent it wraps, and replaying that intent into
        // PushClickActivity stands in for a tap.
        Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        Robolectric.buildActivity(PushClickActivity.class, open).create();
        StartHost.settle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(StartHost.app()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(host.toDart.contains("peltatro_push_mpaas onOpenedAvailable"));
        // After the open event, Dart claims the pending open and the reply reports status=claimed.
        assertTrue(host.call("peltatro_push_mpaas", "claimPendingOpened", null).toString().contains("status=claimed"));
        Intent dismiss = shadowOf(posted.get(0).deleteIntent).getSavedIntent();
        new PushNotificationDismissReceiver().onReceive(StartHost.app(), dismiss);
        // The delete intent is delivered straight to the receiver, and the test expects no log
        // line starting with event=push-dismiss.
        assertTrue(ShadowLog.getLogsForTag("QlPush").stream().noneMatch(l -> l.msg.startsWith("event=push-dismiss")));
    }

    @Test
    public void trackedPushPostsOnlyForTheActiveOwnerGeneration() {
        StartHost host = boundHost();
        shadowOf(StartHost.app()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
        // Marks the app as in the background, so an accepted push is posted.
        host.call("com.peltatro.peltatro_im/notification_runtime", "synchronizeContext",
                java.util.Collections.singletonMap("appForeground", false));
        PeltatroPushMsgService service = Robolectric.buildService(PeltatroPushMsgService.class).create().get();
        // Inserts conversationType, targetId, sendId and type after the route value. The escaped
        // quote that closed chatList now closes the type value 1, so the params JSON stays well
        // formed.
        String tracked = MSG.replace("chatList", "chatList\\\",\\\"conversationType\\\":\\\"PRIVATE\\\","
                + "\\\"targetId\\\":\\\"5\\\",\\\"sendId\\\":\\\"5\\\",\\\"type\\\":\\\"1");
        NotificationManager nm = host.activity.getSystemService(NotificationManager.class);
        // Epoch 2 is activated first and expects 0 posted notifications, then epoch 1 expects 1;
        // the binding made by boundHost used epoch 1.
        for (int epoch = 2; epoch > 0; epoch--) {
            Map<String, Object> owner = new HashMap<>();
            owner.put("userId", 42);
            owner.put("authEpoch", epoch);
            owner.put("authSessionId", "0123456789abcdef0123456789abcdef");
            host.call("peltatro_notification_identity_journal", "activateOwner", owner);
            service.onMessageReceive(MPPushMsg.create(tracked, "m" + epoch));
            StartHost.settle();
            assertEquals(2 - epoch, shadowOf(nm).getAllNotifications().size());
        }
        // In the foreground the active owner's next push is not shown.
        nm.cancelAll();
        host.call("com.peltatro.peltatro_im/notification_runtime", "synchronizeContext",
                java.util.Collections.singletonMap("appForeground", true));
        service.onMessageReceive(MPPushMsg.create(tracked, "m0"));
        StartHost.settle();
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void tokenArrivalIsStoredAndSentToDart() {
        StartHost host = boundHost();
        PeltatroPushMsgService service = Robolectric.buildService(PeltatroPushMsgService.class).create().get();
        service.onTokenReceive("tok-1");
        StartHost.settle();
        assertTrue(host.toDart.contains("peltatro_push_mpaas onToken"));
        // getDeviceId returns the token stored by onTokenReceive.
        assertEquals("success:tok-1", host.call("peltatro_push_mpaas", "getDeviceId", null).toString());
    }

    @Test
    public void channelMessageClickLaunchesTheApp() {
        boundHost();
        PeltatroPushMsgService service = Robolectric.buildService(PeltatroPushMsgService.class).create().get();
        // A click on a channel message is reported as handled and starts MainActivity.
        assertTrue(service.onChannelMessageClick(MPPushMsg.create(MSG, "m2")));
        StartHost.settle();
        Intent launched = shadowOf(StartHost.app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), launched.getComponent().getClassName());
    }

    @Test
    public void fcmErrorIsLoggedAfterConsentOnly() {
        FcmErrorReceiver receiver = new FcmErrorReceiver();
        Intent error = new Intent("action.mpaas.push.error.fcm.init").putExtra("error", 7);
        // Before any consent, this error is not logged.
        receiver.onReceive(StartHost.app(), error);
        assertTrue(ShadowLog.getLogsForTag("QlPush").stream().noneMatch(l -> l.msg.contains("code=7")));
        // boundHost grants consent, after which the same intent is logged with its code.
        boundHost();
        receiver.onReceive(StartHost.app(), error);
        assertTrue(ShadowLog.getLogsForTag("QlPush").stream().anyMatch(l -> l.msg.contains("fcm-init-failed code=7")));
    }

    /** The SDK's lines go to the app's RedactingPushLogger: an error is reported without its details. */
    @Test
    public void sdkLogLinesPassThroughTheRedactingLogger() throws Exception {
        // Builds the message intent the SDK service handles, with a payload that is not JSON, so
        // the SDK reports an error.
        Intent bad = new Intent(StartHost.app().getPackageName() + ".push.action.MESSAGE_RECEIVED")
                .putExtra("push_msgdata", "not json").putExtra("push_msgkey", "m9");
        Robolectric.buildService(PeltatroPushMsgService.class, bad).create().startCommand(0, 1);
        // The service runs the intent on its own thread.
        for (int i = 0; i < 250 && ShadowLog.getLogsForTag("QlPushSdk").isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals("mPaaS push SDK error (details redacted)", ShadowLog.getLogsForTag("QlPushSdk").get(0).msg);
        // Nothing is written under the SDK's own mpush tag, because its lines are routed to
        // QlPushSdk.
        assertTrue(ShadowLog.getLogsForTag("mpush").isEmpty());
    }

    @Test
    public void reconcileWorkerStopsWithoutConsentAndRetriesAPendingBinding() throws Exception {
        // Without consent, the worker fails instead of retrying.
        assertEquals(ListenableWorker.Result.failure(),
                new PushBindingReconcileWorker(StartHost.app(), new WorkerParameters(0)).doWork());
        StartHost host = new StartHost();
        host.call("peltatro_push_mpaas", "grantPrivacyConsent", null);
        // With consent given and no binding pending, the work succeeds.
        assertEquals(ListenableWorker.Result.success(),
                new PushBindingReconcileWorker(StartHost.app(), new WorkerParameters(0)).doWork());
        // The same worker built with WorkerParameters(8) instead of 0 fails even though consent is
        // granted.
        assertEquals(ListenableWorker.Result.failure(),
                new PushBindingReconcileWorker(StartHost.app(), new WorkerParameters(8)).doWork());
        Map<String, Object> bind = new HashMap<>();
        bind.put("userId", "u_42");
        bind.put("authEpoch", 1);
        // This bind gives no providerBindingAlias, unlike boundHost, and it leaves the reconcile
        // job pending.
        host.call("peltatro_push_mpaas", "bindUser", bind);
        // The reconcile job is the only pending work, and its run asks for a retry.
        assertEquals(java.util.Collections.singletonList("peltatro_push_binding_reconcile Retry"),
                androidx.work.WorkManager.getInstance(StartHost.app()).runPending());
    }
}
