/*
 * Drives the notification journal through its task classes. After an owner is activated,
 * StatusTask admits an event, and a repeat admission reports "inFlight". The lease from the
 * admission reply feeds OutboxTask and then a "displayed" RuntimeActionTask. Completion succeeds
 * only once, and afterwards the same event is reported as "duplicate". A second test shows that an
 * event whose owner has a different auth epoch is refused as "staleOwner".
 */
package app.journal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.network.constraints.RuntimeActionTask;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The identity journal's admit/lease, presentation and completion, as the journal channel runs them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class J1NotificationJournalTest {
    /**
     * A 32-character hex session id, shared by every owner these tests build.
     */
    private static final String SESSION = "0123456789abcdef0123456789abcdef";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void keystore() {
        // Runs before each test, ahead of any journal call.
        keystore.AndroidKeyStoreProvider.install();
    }

    private EventInput event(OwnerInput owner) {
        // Event "private:42" of kind "ordinary", with a time one minute ahead of now, so it stays
        // live for the whole test.
        return new EventInput(owner, "private:42", "ordinary", 1L, "upsert", System.currentTimeMillis() + 60000L, null);
    }

    @Test
    public void admittedEventIsLeasedPresentedAndCompletedOnce() {
        OwnerInput owner = new OwnerInput(7L, 1L, SESSION);
        assertTrue(NotificationJournal.activateOwner(context, owner));

        // StatusTask with argument 0 admits the event; its reply map carries the outcome, eventId,
        // ownerAlias and leaseId.
        Map admitted = (Map) new StatusTask(context, event(owner), 0).b();
        assertEquals("queued", admitted.get("outcome"));
        assertEquals("private:42", admitted.get("eventId"));
        // Admitting the same event again while it is still held gives "inFlight", not a second
        // "queued".
        assertEquals("inFlight", ((Map) new StatusTask(context, event(owner), 0).b()).get("outcome"));

        // The lease is built only from values in the admission reply, so the later calls act on
        // exactly that admission.
        LeaseInput lease = new LeaseInput("private:42", (String) admitted.get("ownerAlias"), (String) admitted.get("leaseId"));
        assertTrue((Boolean) new OutboxTask(context, lease, 1).b());
        assertTrue((Boolean) new RuntimeActionTask(context, lease, "displayed", 4).b());
        // A second "displayed" completion for the same lease returns false: completion happens
        // once.
        assertFalse((Boolean) new RuntimeActionTask(context, lease, "displayed", 4).b());
        // Once completed, the event is refused as "duplicate" rather than admitted again.
        assertEquals("duplicate", ((Map) new StatusTask(context, event(owner), 0).b()).get("outcome"));
    }

    @Test
    public void anotherOwnersEventIsStale() {
        assertTrue(NotificationJournal.activateOwner(context, new OwnerInput(7L, 1L, SESSION)));
        // Same user and session, but authEpoch 2 against the activated epoch 1.
        Map stale = (Map) new StatusTask(context, event(new OwnerInput(7L, 2L, SESSION)), 0).b();
        assertEquals("staleOwner", stale.get("outcome"));
    }
}
