/*
 * Robolectric tests of WorkLambda under two selectors. Selector 13, given a ticket and a pending
 * PreparedRecord, acts as a filter over other prepared records. Selector 14, given a recipient
 * alias and a generation, reads journal_meta from an SQLite database and classifies the owner
 * match as a LocalNotificationGeneration outcome.
 */
package app.push2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.journal.LocalNotificationGeneration;
import app.journal.OwnerMatchOutcome;
import app.notification.PreparedRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppAJournalLambdaTest {
    private static PreparedRecord record(String ticket, int id, String owner, long revision) {
        // Only the ticket, notification id, owner and revision vary. Every other field is fixed.
        return new PreparedRecord(ticket, id, "p", owner, "e", null, "k", revision, 1L, "prepared", 0L);
    }

    @Test
    public void preparedFilterMatchesOtherTicketsUpToThePendingRevision() {
        PreparedRecord pending = record("t1", 7, "o", 5);
        WorkLambda filter = new WorkLambda(13, "t1", pending);
        // A record with the pending record's own ticket is excluded.
        assertFalse((Boolean) filter.invoke(record("t1", 7, "o", 5)));
        // A different ticket for the same notification id matches when its revision does not
        // exceed the pending revision.
        assertTrue((Boolean) filter.invoke(record("t2", 7, "o", 5)));
        // Revision 6 is past the pending revision of 5, so it does not match.
        assertFalse((Boolean) filter.invoke(record("t2", 7, "o", 6)));
        // A different notification id never matches, even with a lower revision.
        assertFalse((Boolean) filter.invoke(record("t2", 8, "o", 1)));
    }

    /**
     * Builds an in-memory database with the three tables the lookup touches. The varargs are
     * consumed as key and value pairs for journal_meta.
     */
    private static LocalNotificationGeneration lookup(String generation, String... meta) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE journal_meta (meta_key TEXT PRIMARY KEY, meta_value TEXT)");
        db.execSQL("CREATE TABLE runtime_notification_slot (expires_at_ms INTEGER)");
        db.execSQL("CREATE TABLE journal_record (expires_at_ms INTEGER, phase TEXT, lease_id TEXT, lease_until_ms INTEGER, process_id TEXT, completed_at_ms INTEGER)");
        for (int i = 0; i < meta.length; i += 2) {
            ContentValues v = new ContentValues();
            v.put("meta_key", meta[i]);
            v.put("meta_value", meta[i + 1]);
            db.insert("journal_meta", null, v);
        }
        try {
            // The recipient alias is fixed at "rcp", matching active_recipient_alias in the full
            // metadata set.
            return (LocalNotificationGeneration) new WorkLambda(14, "rcp", generation).invoke(db);
        } finally {
            db.close();
        }
    }

    @Test
    public void ownerLookupClassifiesTheStoredAliases() {
        String[] full = {"active_owner_alias", "own", "active_recipient_alias", "rcp",
                "active_auth_generation_alias", "gen", "active_auth_generation_owner_alias", "own"};
        LocalNotificationGeneration match = lookup("gen", full);
        assertEquals(OwnerMatchOutcome.MATCHED, match.outcome);
        assertEquals("own", match.ownerAlias);
        // A generation other than the stored "gen" is classified as STALE_OWNER.
        assertEquals(OwnerMatchOutcome.STALE_OWNER, lookup("gen2", full).outcome);
        // With no metadata at all, the owner is UNTRACKED.
        assertEquals(OwnerMatchOutcome.UNTRACKED, lookup("gen").outcome);
        // With only the owner alias stored, the lookup is RETRYABLE rather than a mismatch.
        assertEquals(OwnerMatchOutcome.RETRYABLE, lookup("gen", "active_owner_alias", "own").outcome);
    }
}
