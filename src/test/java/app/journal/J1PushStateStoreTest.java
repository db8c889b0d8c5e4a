/*
 * Tests push binding and the queue of tapped notifications against a fake push server that logs
 * its bind and unbind calls. Setup stores token "tok-1" and a desired binding for user u_7 at auth
 * epoch 3. processBinding is expected to bind once and then stay bound. An accepted unbind request
 * clears the desired binding, and the next processBinding sends the unbind. For tapped
 * notifications, events are recorded and claimed through DispatchingTask with code 16. A claim can
 * be released and claimed again before it is acknowledged.
 */
package app.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import alipay.yunpushcore.rpc.RPC;
import alipay.yunpushcore.rpc.ResultPbPB;
import android.content.Context;
import app.util.compat.DispatchingTask;
import com.alipay.pushsdk.rpc.BIND;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push binding, pending unbind and the tapped-notification queue, through PushStateStore's public calls. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class J1PushStateStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Each call the fake facade receives, in order, as "bind alias token" or "unbind user
     * tokenOrAlias".
     */
    private final List<String> server = new ArrayList<>();

    @Before
    public void pushServerAndOwner() {
        keystore.AndroidKeyStoreProvider.install();
        // Puts the fake facade on the default RPC factory, so PushStateStore's bind and unbind go
        // to it instead of a network.
        RPC.getDefaultRpcFactory(context).facades.put(BIND.Facade.class, new BIND.Facade() {
            @Override
            public ResultPbPB bind(String alias, String token, String extra) {
                server.add("bind " + alias + " " + token);
                return ok();
            }

            @Override
            public ResultPbPB unBind(String userId, String tokenOrAlias) {
                server.add("unbind " + userId + " " + tokenOrAlias);
                return ok();
            }
        });
        // commit() writes synchronously, so the token and desired binding are stored before any
        // test body reads them.
        PushStateStore.getPushPrefs(context).edit().putString("token", "tok-1")
                .putString("desiredBinding", "{\"userId\":\"u_7\",\"providerBindingAlias\":\"u_7\",\"authEpoch\":3}")
                .commit();
    }

    /**
     * A result with success set, which both fake calls return so every server call succeeds.
     */
    private static ResultPbPB ok() {
        ResultPbPB result = new ResultPbPB();
        result.success = true;
        return result;
    }

    @Test
    public void bindsDesiredOwnerAndUnbindsItOnRequest() {
        assertEquals(BindingStatus.BOUND, PushStateStore.processBinding(context));
        // The second call is a no-op for the server; the list below still holds a single bind.
        assertEquals(BindingStatus.BOUND, PushStateStore.processBinding(context));
        assertEquals(List.of("bind u_7 tok-1"), server);

        // Same user and alias at the stored epoch 3, so the unbind request is accepted and left
        // pending.
        AcceptedUnbind accepted = PushStateStore.bindAccount(context, "u_7", "u_7", 3L);
        assertTrue(accepted.accepted);
        assertEquals(BindingStatus.PENDING_UNBIND, accepted.status);
        // The desired binding is cleared at once, but the server sees the unbind only on the next
        // processBinding.
        assertNull(PushStateStore.readDesiredBinding(PushStateStore.getPushPrefs(context)));
        assertEquals(BindingStatus.UNBOUND, PushStateStore.processBinding(context));
        assertEquals(List.of("bind u_7 tok-1", "unbind u_7 tok-1"), server);
    }

    @Test
    public void staleUnbindRequestIsRefused() {
        // Epoch 2 against the stored epoch 3 is refused as STALE.
        AcceptedUnbind refused = PushStateStore.bindAccount(context, "u_7", "u_7", 2L);
        assertFalse(refused.accepted);
        assertEquals(BindingStatus.STALE, refused.status);
    }

    @Test
    public void tappedNotificationIsClaimedReleasedAndAcked() {
        // PERSISTED on the first record; the same envelope again, with msgId "p-1" and
        // businessMessageId "m-1", gives DUPLICATE.
        assertEquals(PersistResult.PERSISTED, PushStateStore.recordOpenedEvent(context, envelope("7"), null, null, 12));
        assertEquals(PersistResult.DUPLICATE, PushStateStore.recordOpenedEvent(context, envelope("7"), null, null, 12));
        // only the desired owner's notifications are queued
        assertEquals(PersistResult.FAILED, PushStateStore.recordOpenedEvent(context, envelope("8"), null, null, 12));

        // Code 16 with the store's instance id plus ":1" claims the queued event; the reply
        // carries status, eventId and leaseId.
        Map claim = (Map) new DispatchingTask(16, context, PushStateStore.instanceId + ":1").b();
        assertEquals("claimed", claim.get("status"));
        String eventId = (String) claim.get("eventId");
        String leaseId = (String) claim.get("leaseId");
        // A lease id other than the claim's is refused even with the flag set to true.
        assertFalse(PushStateStore.consumeOpenedEvent(context, eventId, "other-lease", true, null));
        // With the right lease and the flag false, the claim is released, not acknowledged, so the
        // next claim returns the same event.
        assertTrue(PushStateStore.consumeOpenedEvent(context, eventId, leaseId, false, null));

        Map again = (Map) new DispatchingTask(16, context, PushStateStore.instanceId + ":1").b();
        assertEquals(eventId, again.get("eventId"));
        // Acknowledging with the new lease id removes the event, so the following claim reports
        // "empty".
        assertTrue(PushStateStore.consumeOpenedEvent(context, eventId, (String) again.get("leaseId"), true, null));
        assertEquals("empty", ((Map) new DispatchingTask(16, context, PushStateStore.instanceId + ":1").b()).get("status"));
    }

    /**
     * Builds a tapped-push envelope for a chat message in private conversation 5. Only
     * recipientUserId varies: the desired owner u_7 accepts "7", and "8" is refused.
     */
    private static Map envelope(String recipient) {
        Map extra = new LinkedHashMap();
        extra.put("businessMessageId", "m-1");
        extra.put("notificationKey", "chat-list");
        extra.put("route", "chatList");
        extra.put("conversationType", "PRIVATE");
        extra.put("targetId", "5");
        extra.put("sendId", "5");
        extra.put("type", "1");
        extra.put("recipientUserId", recipient);
        Map envelope = new LinkedHashMap();
        envelope.put("msgId", "p-1");
        envelope.put("extraMap", extra);
        return envelope;
    }
}
