/*
 * Records a click or a dismissal against a tracked notification journal row. invoke expires rows,
 * checks the active owner, and loads the record and, for runtime-managed records, its runtime
 * slot. It then returns a stale, untracked, superseded, retry, already-recorded or recorded
 * outcome. To record, it updates the journal row and, when a slot exists, marks the slot
 * presented, and each update is guarded by conditions that should match exactly one row.
 */
package app.journal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.collections.SetsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class ResolveRecordAction implements Function1 {
    /**
     * Passed to expireRows before any check. It is separate from requestMs, which stamps the
     * interaction.
     */
    public final long clockMs;
    public final String ownerAlias;
    public final String eventAlias;
    public final long presentationRevision;
    public final long requestMs;
    public final boolean visible;
    /**
     * When set, a record that is pending but not visible returns RETRY instead of being judged
     * superseded.
     */
    public final boolean retryOnFailure;
    public final NotificationResponse kind;

    public ResolveRecordAction(long clockMs, String ownerAlias, String eventAlias, long presentationRevision, long requestMs, boolean visible, boolean retryOnFailure, NotificationResponse kind) {
        this.clockMs = clockMs;
        this.ownerAlias = ownerAlias;
        this.eventAlias = eventAlias;
        this.presentationRevision = presentationRevision;
        this.requestMs = requestMs;
        this.visible = visible;
        this.retryOnFailure = retryOnFailure;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        SQLiteDatabase db = (SQLiteDatabase) o;
        Intrinsics.checkNotNullParameter(db, "database");
        long clock = this.clockMs;
        Set<String> set = NotificationJournal.authFields;
        NotificationJournal.expireRows(db, clock);
        // An owner change since the request was made yields STALE_OWNER without writing any row.
        if (!Intrinsics.areEqual(NotificationJournal.readMeta(db, "active_owner_alias"), this.ownerAlias)) {
            return RecordOutcome.STALE_OWNER;
        }
        String owner = this.ownerAlias;
        String event = this.eventAlias;
        JournalRecord findRecord = NotificationJournal.findRecord(db, owner, event);
        if (findRecord == null) {
            return RecordOutcome.NOT_TRACKED;
        }
        Long clickedAt = findRecord.clickedAtMs;
        Long dismissedAt = findRecord.dismissedAtMs;
        String keyAlias = findRecord.notificationKeyAlias;
        boolean runtimeManaged = findRecord.runtimeManaged;
        long admittedAt = findRecord.admittedAtMs;
        RuntimeSlot runtimeSlot = null;
        // A runtime-managed record with no key alias or no slot is treated as superseded.
        if (runtimeManaged) {
            if (keyAlias == null) {
                return RecordOutcome.SUPERSEDED;
            }
            runtimeSlot = NotificationJournal.findRuntimeSlot(db, owner, keyAlias);
            if (runtimeSlot == null) {
                return RecordOutcome.SUPERSEDED;
            }
        }
        if (runtimeSlot != null) {
            // The slot must still show this event at this revision as an upsert with the same
            // notification id, otherwise the result is SUPERSEDED.
            if (!runtimeSlot.eventAlias.equals(event) || runtimeSlot.presentationRevision != this.presentationRevision || !runtimeSlot.action.equals("upsert")) {
                return RecordOutcome.SUPERSEDED;
            }
            Integer notificationId = findRecord.notificationId;
            if (notificationId == null || runtimeSlot.notificationId != notificationId.intValue()) {
                return RecordOutcome.SUPERSEDED;
            }
        }
        // Pending means this upsert revision is still queued, leased or presenting, and the
        // interaction came no earlier than admission. For example, requestMs 900 with admittedAtMs
        // 1000 is not pending.
        boolean pending = findRecord.action.equals("upsert") && findRecord.presentationRevision == this.presentationRevision && SetsKt.setOf(new String[]{"queued", "leased", "presenting"}).contains(findRecord.phase) && this.requestMs >= admittedAt;
        // A runtime-managed notification whose slot still wants to be shown counts as shown.
        boolean desiredRuntime = runtimeManaged && pending && Intrinsics.areEqual(runtimeSlot != null ? runtimeSlot.presentationState : null, "desired");
        boolean visibleNow = this.visible && pending;
        // Applies only when the record is pending and not visible, since such a record may still
        // reach the displayed phase.
        if (this.retryOnFailure && pending && !visibleNow) {
            return RecordOutcome.RETRY;
        }
        // Accepts the displayed and ambiguous phases, or a pending record that is visible now or
        // desired by its slot. Any other state, or an earlier requestMs, is superseded.
        boolean matchesRecord = findRecord.action.equals("upsert") && findRecord.presentationRevision == this.presentationRevision && ((SetsKt.setOf(new String[]{"displayed", "ambiguous"}).contains(findRecord.phase) || visibleNow || desiredRuntime) && this.requestMs >= admittedAt);
        if (!matchesRecord) {
            return RecordOutcome.SUPERSEDED;
        }
        NotificationResponse notificationResponse = this.kind;
        int ordinal = notificationResponse.ordinal();
        // Ordinal 0 writes clicked_at_ms and ordinal 1 writes dismissed_at_ms, as the updates
        // below show. A repeat of the same kind returns ALREADY_RECORDED.
        if (ordinal == 0) {
            if (clickedAt != null) {
                return RecordOutcome.ALREADY_RECORDED;
            }
        } else if (ordinal == 1) {
            if (dismissedAt != null) {
                return RecordOutcome.ALREADY_RECORDED;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        NotificationResponse notificationResponse2 = this.kind;
        int ordinal2 = notificationResponse2.ordinal();
        // A record already answered the other way returns SUPERSEDED, so this path never writes
        // both a click and a dismissal to one row.
        if (ordinal2 == 0) {
            if (dismissedAt != null) {
                return RecordOutcome.SUPERSEDED;
            }
        } else if (ordinal2 == 1) {
            if (clickedAt != null) {
                return RecordOutcome.SUPERSEDED;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("phase", "displayed");
        // Completing a pending presentation clears its lease and process columns and sets
        // completed_at_ms to the later of requestMs and admittedAtMs. For example, 1200 and 1000
        // give 1200.
        if (visibleNow || desiredRuntime) {
            contentValues.putNull("lease_id");
            contentValues.putNull("lease_until_ms");
            contentValues.putNull("process_id");
            contentValues.put("completed_at_ms", Long.valueOf(Math.max(this.requestMs, admittedAt)));
        }
        NotificationResponse notificationResponse3 = this.kind;
        int ordinal3 = notificationResponse3.ordinal();
        if (ordinal3 == 0) {
            contentValues.put("clicked_at_ms", Long.valueOf(this.requestMs));
        } else if (ordinal3 == 1) {
            contentValues.put("dismissed_at_ms", Long.valueOf(this.requestMs));
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // The WHERE clause repeats the conditions read earlier, so a row changed since the read is
        // not updated.
        String whereClause = "owner_alias = ? AND event_alias = ? AND presentation_revision = ? AND action = ? AND phase IN (?, ?, ?, ?, ?)";
        String[] whereArgs = new String[]{owner, event, String.valueOf(this.presentationRevision), "upsert", "displayed", "ambiguous", "queued", "leased", "presenting"};
        // Any count other than exactly one updated row, e.g. 0 after a concurrent change, returns
        // RETRY.
        if (db.update("journal_record", contentValues, whereClause, whereArgs) != 1) {
            return RecordOutcome.RETRY;
        }
        if (runtimeSlot != null) {
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("presentation_state", "presented");
            String message = "Required value was null.";
            if (keyAlias == null) {
                throw new IllegalStateException(message);
            }
            // Unlike the journal update, a slot update that misses throws IllegalStateException
            // instead of returning an outcome.
            if (db.update("runtime_notification_slot", contentValues2, "owner_alias = ? AND notification_key_alias = ? AND event_alias = ? AND presentation_revision = ? AND action = ?", new String[]{owner, keyAlias, event, String.valueOf(this.presentationRevision), "upsert"}) != 1) {
                throw new IllegalStateException("notification runtime interaction slot changed");
            }
        }
        return RecordOutcome.RECORDED;
    }
}
