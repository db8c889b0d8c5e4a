/*
 * Boots MainActivity under Robolectric and stands in for the Dart side of its method channels.
 * Each native-to-Dart call is recorded as "channel method" in dartCalls. call() sends a method
 * call and pumps the main looper until one of the reply callbacks fires, giving up after 500
 * rounds. Helper methods build the owner, prepareOpened and presentPreparedOpened arguments, all
 * for user 7 at epoch 3 with the same session id.
 */
package app.notify;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltatro.peltatro_im.MainActivity;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** Boots MainActivity with the engine stand-in and plays the Dart side of its channels. */
final class NtChannelHarness {
    /**
     * Channel that carries prepareOpened and presentPreparedOpened.
     */
    static final String OPEN = "com.peltatro.peltatro_im/local_notification_open";
    /**
     * Channel that carries activateOwner.
     */
    static final String RUNTIME = "com.peltatro.peltatro_im/notification_runtime";
    static final String SESSION = "0123456789abcdef0123456789abcdef";

    final MainActivity activity;
    final V9.g_2 messenger;
    /** Native-to-Dart calls, as "channel method". */
    final List<String> dartCalls = new ArrayList<>();

    /** A reply: success value, or "error:code", or "notImplemented". */
    static final class Reply implements V9.r_2 {
        /**
         * Set by any of the three callbacks; call() polls it to know a reply has arrived.
         */
        boolean done;
        Object value;

        public void success(Object result) { value = result; done = true; }

        public void error(String code, String message, Object details) { value = "error:" + code; done = true; }

        public void notImplemented() { value = "notImplemented"; done = true; }
    }

    NtChannelHarness() {
        keystore.AndroidKeyStoreProvider.install();
        // Process-wide state outlives a test's application: start from a fresh journal and context.
        app.notification.LocalNotificationManager.store = null;
        app.notification.NotifyHelper.appForeground = false;
        app.notification.NotifyHelper.visibleTarget = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        messenger = activity.b.engine.c.f;
        // Replaces the Dart side: calls from native code are only logged, and no reply is given to
        // them.
        messenger.dartSide = (channel, call, reply) -> dartCalls.add(channel + " " + call.method);
    }

    Object call(String channel, String method, Object args) {
        Reply reply = new Reply();
        messenger.call(channel, new MethodCall(method, args), reply);
        // Each round idles the main looper, then sleeps 5 ms if there is still no reply, so work
        // finishing on another thread can post its reply. That comes to at most about 2.5 seconds
        // of sleep.
        for (int i = 0; i < 500 && !reply.done; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!reply.done) {
                try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
            }
        }
        // One more idle runs anything queued after the reply arrived.
        shadowOf(Looper.getMainLooper()).idle();
        if (!reply.done) throw new AssertionError("no reply to " + method);
        return reply.value;
    }

    /**
     * Pairs alternate key and value; an odd count throws on the last key.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    static Map<String, Object> owner() {
        // User 7, epoch 3 and SESSION, the same owner prepare() names, so a prepared open matches
        // the activated owner.
        return map("userId", 7, "authEpoch", 3, "authSessionId", SESSION);
    }

    /** The signed-in owner, as Dart activates it on the runtime channel. */
    void activateOwner() {
        Object activated = call(RUNTIME, "activateOwner", owner());
        if (!Boolean.TRUE.equals(activated)) throw new AssertionError("activateOwner: " + activated);
    }

    /** prepareOpened for a chat message of conversation 42; returns the ticket. */
    String prepare(int notificationId, String eventId) {
        Map<String, Object> args = map("notificationId", notificationId, "eventId", eventId,
                "notificationKey", "chat-list", "userId", 7, "authEpoch", 3, "authSessionId", SESSION,
                "presentationRevision", 1, "payload", "/chat/42?userId=7&authEpoch=3");
        Object prepared = call(OPEN, "prepareOpened", args);
        // Any reply that is not a Map, such as "error:code" or "notImplemented", fails with that
        // value shown.
        if (!(prepared instanceof Map)) throw new AssertionError("prepareOpened: " + prepared);
        return (String) ((Map<?, ?>) prepared).get("ticket");
    }

    /**
     * Presents a staged ticket with fixed title "Alice", body "hi" and profile "message", and
     * returns the raw reply.
     */
    Object present(String ticket, int notificationId) {
        return call(OPEN, "presentPreparedOpened", map("ticket", ticket, "notificationId", notificationId,
                "title", "Alice", "body", "hi", "profile", "message"));
    }
}
