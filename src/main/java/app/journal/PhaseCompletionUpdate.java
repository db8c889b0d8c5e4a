/*
 * Completes one runtime-managed journal step against a passed SQLiteDatabase. The current
 * wall-clock time is used both for `expireRows` and as `completed_at_ms`. When the active owner
 * matches the expectation and the slot check passes, the `journal_record` row gets `$phase`, and
 * then the `runtime_notification_slot` row gets `$presentationState`. The result is true only when
 * both updates touched exactly one row.
 */
package app.journal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import za.l_2;

public final class PhaseCompletionUpdate implements l_2 {
    public final RuntimeNotificationJournalReference $expectation;
    public final String $action;
    /**
     * Despite its name, this set is checked against the slot's presentation state. A slot in any
     * state outside it is left unchanged, and the result is false.
     */
    public final Set $acceptedActions;
    public final String $phase;
    public final String $presentationState;

    public PhaseCompletionUpdate(RuntimeNotificationJournalReference expectation, String action, Set acceptedActions, String phase, String presentationState) {
        this.$expectation = expectation;
        this.$action = action;
        this.$acceptedActions = acceptedActions;
        this.$phase = phase;
        this.$presentationState = presentationState;
    }

    @Override
    public final Object a(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(database, "database");
        long currentTimeMillis = System.currentTimeMillis();
        NotificationJournal.expireRows(database, currentTimeMillis);
        String readMeta = NotificationJournal.readMeta(database, "active_owner_alias");
        RuntimeNotificationJournalReference runtimeNotificationJournalReference = this.$expectation;
        String ownerAlias = runtimeNotificationJournalReference.ownerAlias;
        String notificationKeyAlias = runtimeNotificationJournalReference.notificationKeyAlias;
        long presentationRevision = runtimeNotificationJournalReference.presentationRevision;
        String journalEventAlias = runtimeNotificationJournalReference.journalEventAlias;
        boolean updated = false;
        if (Intrinsics.areEqual(readMeta, ownerAlias)) {
            RuntimeSlot readSlot = NotificationJournal.findRuntimeSlot(database, ownerAlias, notificationKeyAlias);
            // Only the slot that still matches the expected revision and state is completed
            if (readSlot != null && readSlot.eventAlias.equals(journalEventAlias) && readSlot.presentationRevision == presentationRevision && readSlot.notificationId == runtimeNotificationJournalReference.notificationId && readSlot.action.equals(this.$action) && this.$acceptedActions.contains(readSlot.presentationState)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("phase", this.$phase);
                contentValues.put("completed_at_ms", Long.valueOf(currentTimeMillis));
                // The revision goes in as a decimal string because `update` takes String
                // arguments. The `runtime_managed = 1` condition matches rows written with that
                // flag, as new journal records are.
                int update = database.update("journal_record", contentValues, "owner_alias = ? AND event_alias = ? AND presentation_revision = ? AND action = ? AND runtime_managed = 1", new String[]{ownerAlias, journalEventAlias, String.valueOf(presentationRevision), this.$action});
                // If the record update misses, the slot is never touched. If the record matched
                // but the slot update does not, the record keeps its new phase and completion time
                // and the result is false.
                if (update == 1) {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("presentation_state", this.$presentationState);
                    updated = database.update("runtime_notification_slot", contentValues2, "owner_alias = ? AND notification_key_alias = ? AND event_alias = ? AND presentation_revision = ? AND action = ?", new String[]{ownerAlias, notificationKeyAlias, journalEventAlias, String.valueOf(presentationRevision), this.$action}) == 1;
                }
            }
        }
        return updated;
    }
}
