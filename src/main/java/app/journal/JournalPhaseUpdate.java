/*
 * Runs one of two lease transitions on `journal_record`, chosen by `variant`. Each first runs
 * `expireRows` at `nowMs` and returns a Boolean. Variant 0 requeues the event's row only when
 * owner, event, lease id and the `getKeyCheckValue` result all match and the phase is "leased" or
 * "presenting". Every other variant marks the row "presenting" only after checking the active
 * owner, a matching unexpired lease held under the same `getKeyCheckValue` result, and an
 * unexpired record. A row already "presenting" counts as success.
 */
package app.journal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import za.l_2;

public final class JournalPhaseUpdate implements l_2 {
    public final int variant;
    public final long $nowMs;
    public final LeaseInput $input;
    public final String $eventAlias;

    public JournalPhaseUpdate(long nowMs, LeaseInput input, String eventAlias, int variant) {
        this.variant = variant;
        this.$nowMs = nowMs;
        this.$input = input;
        this.$eventAlias = eventAlias;
    }

    @Override
    public final Object a(Object obj) {
        boolean presenting = false;
        LeaseInput leaseInput = this.$input;
        long nowMs = this.$nowMs;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        switch (this.variant) {
            case 0: {
                // Returns a held lease to the queue
                Intrinsics.checkNotNullParameter(database, "database");
                NotificationJournal.expireRows(database, nowMs);
                ContentValues contentValues = new ContentValues();
                contentValues.put("phase", "queued");
                contentValues.putNull("lease_id");
                contentValues.putNull("lease_until_ms");
                contentValues.putNull("process_id");
                contentValues.putNull("completed_at_ms");
                String[] args = new String[6];
                args[0] = leaseInput.ownerAlias;
                String leaseId = leaseInput.leaseId;
                // The `getKeyCheckValue` result has to equal the row's `process_id`, so a lease
                // can only be requeued under the same value it was taken with.
                String processId = NotificationJournal.getKeyCheckValue();
                args[1] = this.$eventAlias;
                args[2] = leaseId;
                args[3] = processId;
                args[4] = "leased";
                args[5] = "presenting";
                // Success means exactly one row matched. Zero matching rows return false.
                return database.update("journal_record", contentValues, "owner_alias = ? AND event_alias = ? AND lease_id = ? AND process_id = ? AND phase IN (?, ?)", args) == 1 ? true : presenting;
            }
            default: {
                // Moves a live lease held by this process to presenting
                Intrinsics.checkNotNullParameter(database, "database");
                NotificationJournal.expireRows(database, nowMs);
                String readMeta = NotificationJournal.readMeta(database, "active_owner_alias");
                String ownerAlias = leaseInput.ownerAlias;
                String leaseId = leaseInput.leaseId;
                if (Intrinsics.areEqual(readMeta, ownerAlias)) {
                    String eventAlias = this.$eventAlias;
                    JournalRecord findRecord = NotificationJournal.findRecord(database, ownerAlias, eventAlias);
                    if (findRecord != null) {
                        String phase = findRecord.phase;
                        if (Intrinsics.areEqual(findRecord.leaseId, leaseId)) {
                            Long leaseUntilMs = findRecord.leaseUntilMs;
                            // The lease and the record must both run past `nowMs`. With `nowMs`
                            // 1000, a `leaseUntilMs` or `expiresAtMs` of exactly 1000 fails
                            // because the checks are strictly greater, and a null `leaseUntilMs`
                            // fails too.
                            if (leaseUntilMs != null && leaseUntilMs > nowMs && Intrinsics.areEqual(findRecord.processId, NotificationJournal.getKeyCheckValue()) && findRecord.expiresAtMs > nowMs) {
                                if (!phase.equals("presenting")) {
                                    if (phase.equals("leased")) {
                                        ContentValues contentValues = new ContentValues();
                                        contentValues.put("phase", "presenting");
                                        // The WHERE clause repeats the lease id and the "leased"
                                        // phase. If the row changed after `findRecord` read it,
                                        // the count is 0 and the result stays false.
                                        if (database.update("journal_record", contentValues, "owner_alias = ? AND event_alias = ? AND lease_id = ? AND phase = ?", new String[]{ownerAlias, eventAlias, leaseId, "leased"}) == 1) {
                                            presenting = true;
                                        }
                                    }
                                } else {
                                    // A row already "presenting" under the same lease is accepted
                                    // without another write, so repeating this call is harmless.
                                    // Any phase other than "leased" or "presenting" returns false.
                                    presenting = true;
                                }
                            }
                        }
                    }
                }
                return presenting;
            }
        }
    }
}
