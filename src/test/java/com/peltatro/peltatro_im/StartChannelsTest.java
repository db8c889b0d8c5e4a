/*
 * Calls the app's own method channels through StartHost as Dart would, checking each reply as the
 * kind:value string from StartHost.Reply.toString, such as success:true or error:invalid_clear.
 * One test covers the activity's notification channel and the required-access, system-UI and
 * notification-runtime channels. The other two step the push and journal channels through a fixed
 * order of calls, so later replies depend on earlier ones: init, for example, answers false before
 * grantPrivacyConsent and true after it.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StartHost.Runner.class)
public class StartChannelsTest {
    /**
     * Channel names used by the tests below; SESSION is a 32-character hex text sent as
     * authSessionId in owner maps.
     */
    static final String PUSH = "peltatro_push_mpaas";
    static final String JOURNAL = "peltatro_notification_identity_journal";
    static final String SESSION = "0123456789abcdef0123456789abcdef";

    @Test
    public void mainActivityBindsChannelsAndCreatesTheRuntimeChannel() {
        StartHost host = new StartHost();
        NotificationManager nm = host.activity.getSystemService(NotificationManager.class);
        // Building the activity already created this notification channel, so it must exist before
        // any channel call.
        assertNotNull(nm.getNotificationChannel("brightchat_calls_local_v1"));
        // The required-access replies echo Robolectric's Build values, so the expected strings
        // follow the emulated SDK and manufacturer rather than fixed text.
        assertEquals("success:" + Build.VERSION.SDK_INT,
                host.call("com.peltatro.peltatro_im/required_access", "getAndroidSdkInt", null).toString());
        assertEquals("success:" + Build.MANUFACTURER,
                host.call("com.peltatro.peltatro_im/required_access", "getAndroidManufacturer", null).toString());
        assertEquals("success:true",
                host.call("com.peltatro.peltatro_im/required_access", "openNotificationSettings", null).toString());
        assertEquals("success:true",
                host.call("com.peltatro.peltatro_im/required_access", "openBatteryOptimizationSettings", null).toString());
        // setStatusBarHidden takes a Boolean and replies success with null; a String argument gets
        // notImplemented instead of an error.
        assertEquals("success:null", host.call("peltatro/sheet-system-ui", "setStatusBarHidden", true).toString());
        assertEquals("notImplemented:null", host.call("peltatro/sheet-system-ui", "setStatusBarHidden", "yes").toString());
        assertEquals("error:invalid_clear",
                host.call("com.peltatro.peltatro_im/notification_runtime", "clearOwner", new HashMap<>()).toString());
        assertEquals("notImplemented:null", host.call(JOURNAL, "nope", null).toString());
    }

    @Test
    public void pushChannelMethods() {
        StartHost host = new StartHost();
        // Before consent, bindUser with no arguments is refused with status operator_action, and
        // init reports false.
        assertEquals("success:{accepted=false, status=operator_action}", host.call(PUSH, "bindUser", null).toString());
        assertEquals("success:false", host.call(PUSH, "init", null).toString());
        // Consent stays granted for the rest of this test, so every call after this one runs with
        // consent.
        assertEquals("success:true", host.call(PUSH, "grantPrivacyConsent", null).toString());
        assertEquals("success:true", host.call(PUSH, "init", null).toString());
        Map<String, Object> bind = new HashMap<>();
        bind.put("userId", "u_42");
        // An empty providerBindingAlias with authEpoch 1 is still accepted; the bind reports
        // pending_token, and the device id read next is null.
        bind.put("providerBindingAlias", "");
        bind.put("authEpoch", 1);
        assertEquals("success:{accepted=true, status=pending_token}", host.call(PUSH, "bindUser", bind).toString());
        assertEquals("success:null", host.call(PUSH, "getDeviceId", null).toString());
        // Nothing is queued, so the claim returns status empty, and ack and release of eventId 1
        // with leaseId x both report false.
        assertEquals("success:{status=empty}", host.call(PUSH, "claimPendingOpened", null).toString());
        Map<String, Object> lease = new HashMap<>();
        lease.put("eventId", "1");
        lease.put("leaseId", "x");
        assertEquals("success:false", host.call(PUSH, "ackPendingOpened", lease).toString());
        assertEquals("success:false", host.call(PUSH, "releasePendingOpened", lease).toString());
        // The lease map has no authEpoch or notificationKey and is rejected. The full map below,
        // with a numeric userId 42 and an event id that begins with its rtc-private:7 key, is
        // accepted but reports not_presented, as no such notification was posted here.
        assertEquals("error:invalid_rtc_cancellation", host.call(PUSH, "cancelRtcNotification", lease).toString());
        Map<String, Object> rtc = new HashMap<>();
        rtc.put("userId", 42);
        rtc.put("authEpoch", 1);
        rtc.put("eventId", "rtc-private:7:setup");
        rtc.put("notificationKey", "rtc-private:7");
        assertEquals("success:not_presented", host.call(PUSH, "cancelRtcNotification", rtc).toString());
        Map<String, Object> unbind = new HashMap<>();
        unbind.put("userId", "u_42");
        // Only the reply's start is checked, so the remaining fields of the accepted unbind may
        // vary.
        assertTrue(host.call(PUSH, "unbindUser", unbind).toString().startsWith("success:{accepted=true"));
        // A map holding only providerBindingAlias is rejected as invalid_binding, while the userId
        // map is answered with success.
        assertEquals("error:invalid_binding",
                host.call(PUSH, "acceptUnbind", Collections.singletonMap("providerBindingAlias", "a")).toString());
        assertTrue(host.call(PUSH, "acceptUnbind", unbind).toString().startsWith("success:{accepted="));
        assertEquals("notImplemented:null", host.call(PUSH, "nope", null).toString());
    }

    @Test
    public void journalChannelMethods() {
        StartHost host = new StartHost();
        Map<String, Object> owner = new HashMap<>();
        owner.put("userId", 42);
        owner.put("authEpoch", 1);
        owner.put("authSessionId", SESSION);
        // Owner 42 with epoch 1 and SESSION is activated first; the event and inspection maps
        // below copy these owner fields.
        assertEquals("success:true", host.call(JOURNAL, "activateOwner", owner).toString());
        Map<String, Object> event = new HashMap<>(owner);
        event.put("eventId", "private:9");
        event.put("businessMessageId", "private:9");
        event.put("notificationKey", "chat-list");
        event.put("presentationRevision", 1);
        event.put("action", "upsert");
        // expiresAtMs lies one minute past the current time, so the event is still live when
        // admitted.
        event.put("expiresAtMs", System.currentTimeMillis() + 60000);
        assertTrue(host.call(JOURNAL, "admitAndLease", event).toString().startsWith("success:"));
        // Each call from here on passes a map that its method refuses, and every refusal carries
        // its own invalid_ code. The admitted event map, for example, is neither a recovery lease
        // nor a cancellation.
        assertEquals("error:invalid_recovery_lease", host.call(JOURNAL, "leaseQueued", event).toString());
        assertEquals("error:invalid_cancellation", host.call(JOURNAL, "applyCancellation", event).toString());
        assertEquals("error:invalid_presentation", host.call(JOURNAL, "beginPresentation", owner).toString());
        assertEquals("error:invalid_release", host.call(JOURNAL, "release", owner).toString());
        Map<String, Object> inspect = new HashMap<>(owner);
        inspect.put("scope", "ordinary");
        // A repeated event id in eventIds makes inspectQueued fail; the single-entry list then
        // succeeds.
        inspect.put("eventIds", Arrays.asList("private:9", "private:9"));
        assertEquals("error:invalid_inspection", host.call(JOURNAL, "inspectQueued", inspect).toString());
        inspect.put("eventIds", Collections.singletonList("private:9"));
        assertTrue(host.call(JOURNAL, "inspectQueued", inspect).toString().startsWith("success:"));
        // The same inspection map that inspectQueued took is still refused by
        // reconcileQueuedAbsent.
        assertEquals("error:invalid_reconciliation", host.call(JOURNAL, "reconcileQueuedAbsent", inspect).toString());
        assertEquals("error:invalid_completion", host.call(JOURNAL, "complete", owner).toString());
        assertEquals("error:invalid_cancellation_completion",
                host.call(JOURNAL, "completeCancellation", Collections.singletonMap("eventId", "1")).toString());
        // On this channel clearOwner refuses the owner map but succeeds with null arguments.
        assertEquals("error:invalid_clear", host.call(JOURNAL, "clearOwner", owner).toString());
        assertEquals("success:true", host.call(JOURNAL, "clearOwner", null).toString());
    }
}
