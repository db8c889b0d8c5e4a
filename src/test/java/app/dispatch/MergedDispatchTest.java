/*
 * Tests how the merged dispatchers route replies. A reply reaches the caller on the main thread
 * only while the binding captured at the call is still the one in its static slot; otherwise it is
 * answered stale_engine or, for the runtime binding, dropped. A NotificationStateException maps to
 * its own code and an IllegalStateException maps to storage_failed. A runtime cancel event run
 * through DispatchingTask must come out with one of the listed statuses.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.identity.OwnerIdentity;
import app.journal.ChannelBinding2;
import app.journal.NotificationJournal;
import app.journal.PushStateStore;
import app.notification.ChannelBinding;
import app.notification.EngineBinding;
import app.notification.LocalNotificationManager;
import app.notification.MessageCategory;
import app.notification.NotificationAction;
import app.notification.NotificationEvent;
import app.notification.NotificationStateException;
import app.notification.NotifyHelper;
import app.util.compat.DispatchingTask;

import io.flutter.plugin.common.MethodCall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own kinds of the merged dispatchers, entered through their callers. */
@RunWith(RobolectricTestRunner.class)
public class MergedDispatchTest {

    /** Records what a channel call was answered with. */
    static final class Reply implements V9.r_2 {
        /**
         * Replies are kept in arrival order, so the assertions also check the order in which the
         * calls were answered.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void success(Object result) {
            calls.add("success:" + result);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            calls.add("error:" + errorCode);
        }

        @Override
        public void notImplemented() {
            calls.add("notImplemented");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Waits for a no-op task on the worker, then idles the main looper so replies posted from the
     * worker are delivered.
     */
    private static void drain(java.util.concurrent.ExecutorService worker) throws Exception {
        worker.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The bindings are process-wide: leave none behind for the next test's activity. */
    @After
    public void clearBindings() {
        NotificationJournal.currentOwner = null;
        LocalNotificationManager.currentSession = null;
        NotifyHelper.activeBinding = null;
        PushStateStore.pushListener = null;
    }

    @Test
    public void localOpenCallRepliesOnMainThreadWhileChannelIsCurrent() throws Exception {
        L9.c_2 engine = new L9.c_2(context);
        // Binding 7 is installed as current, so the first three calls reply normally.
        ChannelBinding binding = new ChannelBinding(engine, null, 7L, "owner");
        LocalNotificationManager.currentSession = binding;
        Reply reply = new Reply();
        LocalNotificationManager.runAsync(binding, reply, () -> "value");
        LocalNotificationManager.runAsync(binding, reply, () -> {
            throw new NotificationStateException("invalid_ticket", "bad ticket");
        });
        LocalNotificationManager.runAsync(binding, reply, () -> {
            throw new IllegalStateException("disk");
        });
        drain(LocalNotificationManager.worker);
        // A replaced channel gets stale_engine, for values and failures alike.
        LocalNotificationManager.currentSession = new ChannelBinding(engine, null, 8L, "owner");
        LocalNotificationManager.runAsync(binding, reply, () -> "late");
        LocalNotificationManager.runAsync(binding, reply, () -> {
            throw new NotificationStateException("invalid_ticket", "bad ticket");
        });
        drain(LocalNotificationManager.worker);
        // "value" gives success:value, the NotificationStateException keeps its code
        // invalid_ticket, and the IllegalStateException becomes storage_failed. After binding 8
        // replaces 7, both the value and the failure get stale_engine.
        assertEquals(List.of("success:value", "error:invalid_ticket", "error:storage_failed",
                "error:stale_engine", "error:stale_engine"), reply.calls);
    }

    @Test
    public void journalCallRepliesOrReportsFailureOnlyToCurrentChannel() throws Exception {
        L9.c_2 engine = new L9.c_2(context);
        app.journal.ChannelBinding binding = new app.journal.ChannelBinding(engine, null, 3L);
        NotificationJournal.currentOwner = binding;
        Reply reply = new Reply();
        // The cast selects the za.a_2 task type that postOnMain accepts.
        NotificationJournal.postOnMain(binding, reply, (za.a_2) () -> Boolean.TRUE);
        NotificationJournal.postOnMain(binding, reply, (za.a_2) () -> {
            throw new IllegalStateException("disk");
        });
        drain(NotificationJournal.EXECUTOR);
        NotificationJournal.currentOwner = new app.journal.ChannelBinding(engine, null, 4L);
        NotificationJournal.postOnMain(binding, reply, (za.a_2) () -> Boolean.TRUE);
        NotificationJournal.postOnMain(binding, reply, (za.a_2) () -> {
            throw new IllegalStateException("disk");
        });
        drain(NotificationJournal.EXECUTOR);
        // The journal path maps the same way: TRUE gives success:true, the disk failure gives
        // storage_failed, and once owner 4 replaces owner 3 both calls get stale_engine.
        assertEquals(List.of("success:true", "error:storage_failed", "error:stale_engine",
                "error:stale_engine"), reply.calls);
    }

    @Test
    public void runtimeReplyIsDroppedOnceRuntimeIsReplaced() {
        L9.c_2 engine = new L9.c_2(context);
        EngineBinding runtime = new EngineBinding(engine, null, 1L);
        NotifyHelper.activeBinding = runtime;
        Reply reply = new Reply();
        new TaskDispatcher(runtime, reply, (za.a_2) () -> "done", 24).run();
        shadowOf(Looper.getMainLooper()).idle();
        NotifyHelper.activeBinding = new EngineBinding(engine, null, 2L);
        // With runtime 2 active, dispatcher kind 24 drops the late reply entirely instead of
        // answering stale_engine, so only success:done is recorded.
        new TaskDispatcher(runtime, reply, (za.a_2) () -> "late", 24).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("success:done"), reply.calls);
    }

    @Test
    public void openedAvailableIsEmittedToDartOnlyThroughCurrentPushChannel() {
        L9.c_2 engine = new L9.c_2(context);
        V9.g_2 messenger = engine.c.f;
        List<String> sent = new ArrayList<>();
        // Replacing dartSide captures each outgoing channel message as "channel method arguments".
        messenger.dartSide = (channel, call, callback) -> sent.add(channel + " " + call.method + " " + call.arguments);
        ChannelBinding2 listener = new ChannelBinding2(engine, new V9.s_2(messenger, "peltatro_push_mpaas"), 5L, "i:5");
        PushStateStore.pushListener = listener;
        // The event is emitted through the current listener on the peltatro_push_mpaas channel.
        PushStateStore.notifyOpenedAvailable("onOpenedAvailable", Collections.singletonMap("count", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // A reply for a channel that has been replaced is answered stale_engine.
        Reply reply = new Reply();
        PushStateStore.pushListener = new ChannelBinding2(engine, listener.channel, 6L, "i:6");
        // Kind 28 answers a reply for the replaced listener with stale_engine. Kind 29 emits
        // nothing for it, so sent still holds a single message.
        new TaskDispatcher(listener, reply, "value", 28).run();
        new TaskDispatcher(listener, "onOpenedAvailable", Collections.emptyMap(), 29).run();
        assertEquals(List.of("peltatro_push_mpaas onOpenedAvailable {count=1}"), sent);
        assertEquals(List.of("error:stale_engine"), reply.calls);
    }

    @Test
    public void runtimeCancelUsesTheEventExpiryNotItsTargetId() {
        // A runtime cancel carries expiresAtMs (readAt) and no targetId (revision): it must be
        // judged instead of failing on the missing targetId.
        keystore.AndroidKeyStoreProvider.install();
        // The cancel event is valid from now until 60000 ms later, and its targetId is null.
        long now = System.currentTimeMillis();
        NotificationEvent cancel = new NotificationEvent("e1", null, "k1", MessageCategory.values()[0],
                NotificationAction.CANCEL, new OwnerIdentity(5L, 0L, "0123456789abcdef0123456789abcdef"),
                null, null, null, now, now + 60000L, 1L, 1L, null, null);
        // DispatchingTask kind 10 returns a map whose status field carries the outcome.
        Map outcome = (Map) new DispatchingTask(10, context, cancel).b();
        // Any of the six statuses passes, because the test only requires the cancel to be judged
        // rather than failing; the message shows the map if it does not.
        assertTrue(String.valueOf(outcome), List.of("cancelled", "retryable", "notPresented", "superseded",
                "expired", "staleOwner").contains(outcome.get("status")));
    }
}
