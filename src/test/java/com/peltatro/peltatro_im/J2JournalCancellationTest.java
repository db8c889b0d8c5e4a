/*
 * Drives the notification identity journal channel through one event's life. The steps are:
 * activate an owner, admit and lease an upsert event, begin its presentation, then cancel it.
 * Because the event was presented, the first applyCancellation returns a ticket instead of
 * cancelling. completeCancellation accepts that ticket from the real owner alias but refuses a
 * copy with a different alias. Only after completion does applyCancellation report cancelled.
 */
package com.peltatro.peltatro_im;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Journal channel: cancelling a presented event needs a platform ticket, which only its owner completes. */
@RunWith(StartHost.Runner.class)
public class J2JournalCancellationTest {
    private static final String JOURNAL = "peltatro_notification_identity_journal";

    @Test
    public void presentedEventCancellationTicket() {
        StartHost host = new StartHost();
        // Owner identity is userId, authEpoch and a 32-character session id. Every later call
        // carries these fields.
        Map<String, Object> owner = new HashMap<>();
        owner.put("userId", 42);
        owner.put("authEpoch", 1);
        owner.put("authSessionId", "0123456789abcdef0123456789abcdef");
        assertEquals("success:true", host.call(JOURNAL, "activateOwner", owner).toString());
        // The event copies the owner fields so the journal can match it to the active owner.
        Map<String, Object> event = new HashMap<>(owner);
        event.put("eventId", "private:9");
        event.put("businessMessageId", "private:9");
        event.put("notificationKey", "chat-list");
        event.put("presentationRevision", 1);
        event.put("action", "upsert");
        // The expiry is one minute ahead, so the event is still valid during the test.
        event.put("expiresAtMs", System.currentTimeMillis() + 60000);
        Map lease = (Map) host.call(JOURNAL, "admitAndLease", event).value;
        // The outcome entry is removed so the lease map can be passed back unchanged as arguments
        // to beginPresentation.
        lease.remove("outcome");
        assertEquals("success:true", host.call(JOURNAL, "beginPresentation", lease).toString());

        event.put("action", "cancel");
        // Cancelling an event that is already presented returns a ticket map instead of cancelling
        // right away.
        Map ticket = (Map) host.call(JOURNAL, "applyCancellation", event).value;
        assertEquals("platformCancellationRequired", ticket.remove("outcome"));
        Map<String, Object> foreign = new HashMap<>(ticket);
        // The copy keeps every ticket field except ownerAlias, so its refusal shows that the alias
        // is what gets checked.
        foreign.put("ownerAlias", "00000000000000000000000000000000");
        assertEquals("success:false", host.call(JOURNAL, "completeCancellation", foreign).toString());
        assertEquals("success:true", host.call(JOURNAL, "completeCancellation", ticket).toString());
        // Once the owner has completed the ticket, the same cancel event is reported as cancelled.
        assertEquals("success:{outcome=cancelled}", host.call(JOURNAL, "applyCancellation", event).toString());
    }
}
