/*
 * Tests RuntimeActionTask through its constructor forms, which are told apart by argument types
 * and the trailing number. With code 1 a prepared open is staged and a ticket returned; with code
 * 2 a staged ticket is presented; with code 3 an event is submitted; with code 4 a lease is
 * completed. Each test shows a refusal: a missing or stale owner, an unknown ticket, an inactive
 * owner, or a lease never issued. Refusals of the first two operations arrive as a
 * NotificationStateException whose key the tests compare.
 */
package app.network.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import app.identity.OwnerIdentity;
import app.journal.LeaseInput;
import app.journal.NotificationJournal;
import app.journal.OwnerInput;
import app.notification.LocalNotificationContext;
import app.notification.MessageCategory;
import app.notification.NotificationEvent;
import app.notification.EventKind;
import app.notification.NotificationStateException;
import app.notification.ValidatedPresentation;
import app.notification.ValidatedOpenPreparation;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RuntimeActionTaskTest {
    static final String SESSION = "0123456789abcdef0123456789abcdef";

    @Before
    public void keystore() {
        keystore.AndroidKeyStoreProvider.install();
    }

    /**
     * Runs the call, fails the test if nothing is thrown, and returns the key of the
     * NotificationStateException.
     */
    private static String stateKey(Runnable call) {
        try {
            call.run();
            fail();
            return null;
        } catch (NotificationStateException e) {
            return e.key;
        }
    }

    private static ValidatedOpenPreparation prep(long userId) {
        // The route's userId is clamped to at least 1: prep(0) still yields
        // "/chat/3?userId=1&authEpoch=1" while the owner userId stays 0.
        return new ValidatedOpenPreparation(-7, userId, 1L, 1L, "evt-1", "key-1", SESSION, "/chat/3?userId=" + Math.max(userId, 1L) + "&authEpoch=1");
    }

    @Test
    public void prepareOpenedNeedsAValidActiveOwnerThenStagesATicket() {
        Context ctx = RuntimeEnvironment.getApplication();
        app.notification.NotificationJournal store = new app.notification.NotificationJournal(ctx);
        // userId 0 is refused as "invalid_owner", and a valid user that is not yet activated (5)
        // as "stale_owner".
        assertEquals("invalid_owner", stateKey(() -> new RuntimeActionTask(ctx, prep(0L), store, 1).b()));
        assertEquals("stale_owner", stateKey(() -> new RuntimeActionTask(ctx, prep(5L), store, 1).b()));
        assertTrue(NotificationJournal.activateOwner(ctx, new OwnerInput(5L, 1L, SESSION)));
        Map reply = (Map) new RuntimeActionTask(ctx, prep(5L), store, 1).b();
        // The payload is the ticket with the prefix "qlno1:".
        assertEquals("qlno1:" + reply.get("ticket"), reply.get("payload"));

        // presentPreparedOpened: the staged ticket is shown once; an unknown ticket is rejected.
        ValidatedPresentation shown = new ValidatedPresentation((String) reply.get("ticket"), -7, "Ann", "hi", EventKind.MESSAGE, 1);
        // Presenting the staged ticket returns TRUE and posts exactly one notification.
        assertEquals(Boolean.TRUE, new RuntimeActionTask(ctx, store, shown, 2).b());
        assertEquals(1, org.robolectric.Shadows.shadowOf(ctx.getSystemService(android.app.NotificationManager.class)).size());
        // A 64-character ticket that was never staged is refused with "presentation_rejected".
        ValidatedPresentation unknown = new ValidatedPresentation("f".repeat(64), -8, "Ann", "hi", EventKind.MESSAGE, null);
        assertEquals("presentation_rejected", stateKey(() -> new RuntimeActionTask(ctx, store, unknown, 2).b()));
    }

    @Test
    public void submitForAnInactiveOwnerIsStaleWithoutJournaling() {
        Context ctx = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // Owner 9 is never activated in this test, so the submit is judged stale.
        NotificationEvent event = new NotificationEvent("evt-2", null, "alias", MessageCategory.PRIVATE_MESSAGE, null,
                new OwnerIdentity(9L, 1L, SESSION), 1L, 1L, 1L, now, now + 60000L, 1L, 1L, null, "p");
        LocalNotificationContext where = new LocalNotificationContext("conversation", 3L, null, null, null, null, null, null, null);
        Map reply = (Map) new RuntimeActionTask(ctx, event, where, 3).b();
        assertEquals("staleOwner", reply.get("status"));
        // A stale submit leaves the journal untouched.
        assertEquals(false, reply.get("journaled"));
    }

    @Test
    public void completeWithoutAHeldLeaseIsFalse() {
        Context ctx = RuntimeEnvironment.getApplication();
        assertTrue(NotificationJournal.activateOwner(ctx, new OwnerInput(5L, 1L, SESSION)));
        // The alias is real for the active owner, but event "evt-3" was never admitted and
        // "lease-1" never issued, so completion returns false.
        String owner = NotificationJournal.ownerAliasFor(ctx, SESSION, 5L, 1L);
        assertFalse((Boolean) new RuntimeActionTask(ctx, new LeaseInput("evt-3", owner, "lease-1"), "displayed", 4).b());
    }
}
