/*
 * Runs one of four notification journal operations against the SQLiteDatabase passed to a(),
 * chosen by the operation code: admitting and leasing an event (0), inspecting the queued records
 * of a recovery scope (1), suppressing queued records the caller did not keep (2), and confirming
 * a cancellation (any other code). Each branch first expires rows at nowMs and then checks the
 * journal's stored active owner alias, plus the recipient alias for codes 0 to 2, against the
 * caller's identity. On a mismatch the branch returns a stale-owner outcome, or false for
 * cancellation. The first and second fields carry the branch's inputs, and their expected types
 * depend on the operation code.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

import O6.T2_2;
import kotlin.io.CloseableKt;
import app.notification.JournalEvent;
import la.i_2;
import ma.h_2;
import ma.k_2;
import ma.l_2;
import ma.v_2;
import na.c_2;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

public final class NotificationJournalTask implements za.l_2 {

    /**
     * Selects the branch in a(); 0, 1 and 2 have their own cases, and every other value runs the
     * cancellation branch.
     */
    public final int operation;
    public final long nowMs;
    /**
     * Cast to IdentityContext for codes 0 to 2 and to CancellationTicketInput otherwise, so
     * passing the wrong type for the code fails with ClassCastException.
     */
    public final Object first;
    /**
     * Holds EventInput, InspectionInput or ReconciliationInput for codes 0, 1 and 2, and an event
     * alias String for cancellation.
     */
    public final Object second;

    public NotificationJournalTask(int operation, long nowMs, Object first, Object second) {
        this.operation = operation;
        this.nowMs = nowMs;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object a(Object obj) {
        Object next;
        switch (this.operation) {
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "database");
                // Runs before the owner check and every read, so whatever it does at nowMs is in
                // place when the lookups below run.
                NotificationJournal.expireRows(database, this.nowMs);

                IdentityContext identity = (IdentityContext) this.first;
                String activeOwnerAlias = NotificationJournal.readMeta(database, "active_owner_alias");
                String ownerAlias = identity.ownerAlias;
                // A missing meta value reads as null and fails this check against a non-null
                // alias, so the branch falls through to STALE_OWNER.
                if (Intrinsics.areEqual(activeOwnerAlias, ownerAlias) && Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_recipient_alias"), identity.recipientAlias)) {
                    EventInput input = (EventInput) this.second;

                    String eventId = input.eventId;
                    String eventFamily = input.recoveryScope;

                    long revision = input.presentationRevision;
                    String action = input.action;

                    long expiresAtMs = input.expiresAtMs;
                    // The record is looked up by owner alias plus this derived alias, never by the
                    // raw event id.
                    String eventAlias = NotificationJournal.eventKey(ownerAlias, eventId);
                    JournalRecord record = NotificationJournal.findRecord(database, ownerAlias, eventAlias);
                    // Stays null while the record is queued and still has to be leased
                    NativeNotificationAdmission admission = null;
                    long now = this.nowMs;
                    if (record != null) {
                        String recordAction = record.action;
                        String phase = record.phase;
                        // Cancel records in a cancel state are reported as DUPLICATE before the
                        // scope and action comparison runs, so a cancel event repeated with other
                        // fields still counts as a duplicate.
                        if (recordAction.equals("cancel") && NotificationJournal.cancelStates.contains(phase)) {
                            admission = new NativeNotificationAdmission(AdmissionOutcome.DUPLICATE, null);
                        } else if (!record.recoveryScope.equals(eventFamily) || !recordAction.equals(action)) {
                            admission = new NativeNotificationAdmission(AdmissionOutcome.RETRYABLE, null);
                        } else if (phase.equals("leased") || phase.equals("presenting")) {
                            admission = new NativeNotificationAdmission(AdmissionOutcome.IN_FLIGHT, null);
                        } else if (!phase.equals("queued")) {
                            admission = new NativeNotificationAdmission(AdmissionOutcome.DUPLICATE, null);
                        } else if (revision < record.presentationRevision) {
                            admission = new NativeNotificationAdmission(AdmissionOutcome.DUPLICATE, null);
                        } else {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("presentation_revision", Long.valueOf(revision));
                            contentValues.put("expires_at_ms", Long.valueOf(expiresAtMs));
                            // The refresh must touch exactly one row; any other count gives
                            // RETRYABLE, and no lease is drawn.
                            if (database.update("journal_record", contentValues, "owner_alias = ? AND event_alias = ?", new String[]{ownerAlias, eventAlias}) != 1) {
                                admission = new NativeNotificationAdmission(AdmissionOutcome.RETRYABLE, null);
                            }
                        }
                    } else {
                        // A new record starts queued with 0 attempts and admitted_at set to now,
                        // so the lease step below can move it to leased.
                        ContentValues insertValues = new ContentValues();
                        insertValues.put("owner_alias", ownerAlias);
                        insertValues.put("event_alias", eventAlias);
                        insertValues.put("event_family", eventFamily);
                        insertValues.put("presentation_revision", Long.valueOf(revision));
                        insertValues.put("action", action);
                        insertValues.put("phase", "queued");
                        insertValues.put("admitted_at_ms", Long.valueOf(now));
                        insertValues.put("expires_at_ms", Long.valueOf(expiresAtMs));
                        insertValues.put("attempts", Long.valueOf(0L));
                        // insertOrThrow raises on a constraint failure instead of returning -1, so
                        // a duplicate key surfaces as an exception rather than as RETRYABLE.
                        if (database.insertOrThrow("journal_record", null, insertValues) < 0L) {
                            admission = new NativeNotificationAdmission(AdmissionOutcome.RETRYABLE, null);
                        }
                    }

                    // Reached both after a fresh insert and after refreshing a queued record with
                    // an equal or newer revision.
                    if (admission == null) {
                        // Up to 8 tries to draw a lease id that no record uses yet
                        for (int i = 0; ; i++) {
                            // Eight collisions in a row end the whole call with an exception
                            // rather than with an outcome value.
                            if (i >= 8) {
                                throw new IllegalStateException("unable to allocate notification lease");
                            }
                            // Sixteen bytes from the shared secure random source are turned into
                            // the candidate lease id.
                            byte[] leaseBytes = new byte[16];
                            NotificationJournal.SECURE_RANDOM.nextBytes(leaseBytes);
                            String leaseId = h_2.n(leaseBytes, "", new JournalEvent(5), 30);
                            Cursor cursor = database.rawQuery("SELECT 1 FROM journal_record WHERE lease_id = ? LIMIT 1", new String[]{leaseId});
                            Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");
                            boolean leaseTaken;
                            // If moveToFirst throws, closeFinally closes the cursor and the
                            // original error is rethrown; on success the cursor is closed
                            // explicitly just below.
                            try {
                                leaseTaken = cursor.moveToFirst();
                            } catch (Throwable t) {
                                try {
                                    throw t;
                                } finally {
                                    CloseableKt.closeFinally(cursor, t);
                                }
                            }
                            cursor.close();
                            if (!leaseTaken) {
                                ContentValues leaseValues = new ContentValues();
                                leaseValues.put("phase", "leased");
                                // A new record has no prior attempts, so its first lease records
                                // 1; a refreshed record with attempts 2 records 3.
                                long attempts = 0L;
                                if (record != null) {
                                    attempts = record.attempts;
                                }

                                leaseValues.put("attempts", Long.valueOf(attempts + 1L));
                                leaseValues.put("lease_id", leaseId);
                                // The lease runs 30000 ms from now, so with now at 1000 the
                                // lease_until_ms is 31000.
                                leaseValues.put("lease_until_ms", Long.valueOf(now + 30000L));
                                leaseValues.put("process_id", NotificationJournal.getKeyCheckValue());
                                // Cleared so that a record leased again carries no completion time
                                // from an earlier round.
                                leaseValues.putNull("completed_at_ms");
                                // The phase = queued condition means only a row still queued is
                                // moved to leased; a count other than one gives RETRYABLE.
                                if (database.update("journal_record", leaseValues, "owner_alias = ? AND event_alias = ? AND phase = ?", new String[]{ownerAlias, eventAlias, "queued"}) != 1) {
                                    admission = new NativeNotificationAdmission(AdmissionOutcome.RETRYABLE, null);
                                } else {
                                    admission = new NativeNotificationAdmission(AdmissionOutcome.QUEUED, new NotificationLease(eventId, ownerAlias, leaseId));
                                }
                                // The loop stops after the first unused lease id, whether or not
                                // the update succeeded.
                                break;
                            }
                        }
                    }
                    // Not null here, because every path above either set an admission or threw.
                    NotificationLease lease = admission.lease;
                    // Only a QUEUED admission with a lease returns the lease fields; every other
                    // outcome returns the outcome alone.
                    if (admission.outcome != AdmissionOutcome.QUEUED || lease == null) {
                        return v_2.b(new i_2("outcome", admission.outcome.getWireValue()));
                    }
                    return v_2.c(
                            new i_2("outcome", admission.outcome.getWireValue()),
                            new i_2("eventId", lease.eventId),
                            new i_2("ownerAlias", lease.ownerAlias),
                            new i_2("leaseId", lease.leaseId)
                    );
                }
                // Reached when either the owner alias or the recipient alias differs from the
                // stored active value.
                return v_2.b(new i_2("outcome", AdmissionOutcome.STALE_OWNER.getWireValue()));
            }
            case 1: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "database");
                NotificationJournal.expireRows(database, this.nowMs);

                IdentityContext identity = (IdentityContext) this.first;
                String activeOwnerAlias = NotificationJournal.readMeta(database, "active_owner_alias");
                String ownerAlias = identity.ownerAlias;
                if (Intrinsics.areEqual(activeOwnerAlias, ownerAlias) && Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_recipient_alias"), identity.recipientAlias)) {
                    InspectionInput input = (InspectionInput) this.second;

                    String eventFamily = input.recoveryScope;

                    // event_alias goes in column 0 so it can be read and checked on its own, and
                    // the row reader is then given offset 1.
                    ArrayList columnList = new ArrayList(3);
                    columnList.add("event_alias");
                    columnList.add("event_family");
                    String[] recordColumns = NotificationJournal.JOURNAL_RECORD_COLUMNS;
                    Object[] extraColumns = h_2.i(recordColumns, 1, recordColumns.length);
                    if (extraColumns.length > 0) {
                        columnList.ensureCapacity(columnList.size() + extraColumns.length);
                        Collections.addAll(columnList, extraColumns);
                    }
                    Object[] array = columnList.toArray(new String[0]);
                    String[] columns = (String[]) array;
                    // Only this owner's queued records in the given scope are selected, and only
                    // those with runtime_managed = 0.
                    Cursor cursor = database.query(
                            "journal_record",
                            columns,
                            "owner_alias = ? AND event_family = ? AND phase = ? AND runtime_managed = 0",
                            new String[]{ownerAlias, eventFamily, "queued"},
                            null,
                            null,
                            null
                    );
                    long queuedCount;
                    Long earliestExpiry;
                    String snapshotToken;
                    try {
                        ArrayList snapshotEntries = new ArrayList();
                        queuedCount = 0;
                        earliestExpiry = null;
                        while (cursor.moveToNext()) {
                            String alias = cursor.isNull(0) ? null : cursor.getString(0);
                            // A missing alias, or one that fails EVENT_ALIAS_PATTERN, aborts the
                            // whole inspection as corruption instead of skipping the row.
                            if (alias == null || !NotificationJournal.EVENT_ALIAS_PATTERN.matches(alias)) {
                                throw new SQLiteDatabaseCorruptException("invalid notification recovery event alias");
                            }

                            JournalRecord record = NotificationJournal.readJournalRow(cursor, 1);
                            long expiresAtMs = record.expiresAtMs;
                            // The phase is checked again even though the query already filtered on
                            // it, and any other value is treated as corruption.
                            if (!record.phase.equals("queued")) {
                                throw new SQLiteDatabaseCorruptException("invalid notification recovery phase");
                            }
                            queuedCount++;
                            // Each entry has the form alias:revision:expiry, for example
                            // e1:3:5000. Case 2 builds its entries the same way, so the two tokens
                            // can be compared.
                            snapshotEntries.add(alias + ":" + record.presentationRevision + ":" + expiresAtMs);
                            // Tracks the smallest expiry seen; it stays null when no row matched.
                            earliestExpiry = (earliestExpiry != null ? Long.valueOf(Math.min(earliestExpiry.longValue(), expiresAtMs)) : Long.valueOf(expiresAtMs));
                        }
                        snapshotToken = NotificationJournal.buildSnapshotToken(ownerAlias, eventFamily, snapshotEntries);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(cursor, t);
                        }
                    }
                    cursor.close();

                    Long sourceAfterMs = null;
                    if (earliestExpiry != null) {
                        // Subtracts one day in milliseconds (86400000) and floors the result at 1.
                        // An earliest expiry of 90000000 gives 3600000, while an earliest expiry
                        // of 50000 gives 1.
                        sourceAfterMs = Long.valueOf(Math.max(1L, earliestExpiry - 86400000L));
                    }

                    // No rows must mean no sourceAfterMs and at least one row must mean a value;
                    // anything else is reported as corruption.
                    if ((queuedCount == 0) != (sourceAfterMs == null)) {
                        throw new SQLiteDatabaseCorruptException("notification recovery summary is inconsistent");
                    }

                    ArrayList candidates = input.eventIds;

                    HashSet seenAliases = new HashSet(candidates.size());
                    ArrayList matches = new ArrayList(candidates.size());
                    Iterator it = candidates.iterator();

                    int index = 0;
                    while (it.hasNext()) {
                        String candidateId = (String) it.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            k_2.h();
                            throw null;
                        }
                        String candidateAlias = NotificationJournal.eventKey(ownerAlias, candidateId);
                        // Two candidate ids that map to the same alias abort the inspection rather
                        // than being matched twice.
                        if (!seenAliases.add(candidateAlias)) {
                            throw new SQLiteDatabaseCorruptException("notification recovery alias collision");
                        }

                        JournalRecord candidate = NotificationJournal.findRecord(database, ownerAlias, candidateAlias);
                        // A missing record yields a null scope and no match. A match needs the
                        // same scope, the queued phase and a record that is not runtime managed.
                        if (Intrinsics.areEqual(candidate != null ? candidate.recoveryScope : null, eventFamily) && candidate.phase.equals("queued") && !candidate.runtimeManaged) {
                            // candidateIndex is the candidate's position in the caller's eventIds
                            // list, so the caller can map each match back to its own input.
                            next = v_2.c(
                                    new i_2("candidateIndex", Integer.valueOf(index)),
                                    new i_2("presentationRevision", Long.valueOf(candidate.presentationRevision)),
                                    new i_2("expiresAtMs", Long.valueOf(candidate.expiresAtMs))
                            );
                        } else {
                            next = null;
                        }

                        if (next != null) {
                            matches.add(next);
                        }
                        index = nextIndex;
                    }

                    // Each match is a distinct queued, non-runtime record in this scope, so more
                    // matches than queued rows means the journal is inconsistent.
                    if (matches.size() > queuedCount) {
                        throw new SQLiteDatabaseCorruptException("notification recovery matches exceed queued records");
                    }

                    return v_2.c(
                            new i_2("outcome", "ready"),
                            new i_2("queuedCount", Long.valueOf(queuedCount)),
                            new i_2("sourceAfterMs", sourceAfterMs),
                            new i_2("snapshotToken", snapshotToken),
                            new i_2("matches", matches)
                    );
                }
                // Reached when either the owner alias or the recipient alias differs from the
                // stored active value.
                return NotificationJournal.outcomeMap("staleOwner");
            }
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "database");
                NotificationJournal.expireRows(database, this.nowMs);

                IdentityContext identity = (IdentityContext) this.first;
                ReconciliationInput input = (ReconciliationInput) this.second;

                if (Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_owner_alias"), identity.ownerAlias) && Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_recipient_alias"), identity.recipientAlias)) {
                    String eventFamily = input.recoveryScope;
                    ArrayList keptIds = input.eventIds;

                    // Duplicate kept aliases abort the call before any query, so nothing is
                    // suppressed for a colliding list.
                    HashSet keptAliases = new HashSet(keptIds.size());
                    Iterator it = keptIds.iterator();
                    while (it.hasNext()) {
                        if (!keptAliases.add(NotificationJournal.eventKey(identity.ownerAlias, (String) it.next()))) {
                            throw new SQLiteDatabaseCorruptException("notification reconciliation alias collision");
                        }
                    }

                    // Uses the same column layout as the inspection branch: the alias is read from
                    // column 0 and the record from offset 1.
                    ArrayList columnList = new ArrayList(3);
                    columnList.add("event_alias");
                    columnList.add("event_family");
                    String[] recordColumns = NotificationJournal.JOURNAL_RECORD_COLUMNS;
                    Object[] extraColumns = h_2.i(recordColumns, 1, recordColumns.length);
                    if (extraColumns.length > 0) {
                        columnList.ensureCapacity(columnList.size() + extraColumns.length);
                        Collections.addAll(columnList, extraColumns);
                    }
                    Object[] array = columnList.toArray(new String[0]);
                    String[] columns = (String[]) array;
                    Cursor cursor = database.query(
                            "journal_record",
                            columns,
                            "owner_alias = ? AND event_family = ? AND phase = ? AND runtime_managed = 0",
                            new String[]{identity.ownerAlias, eventFamily, "queued"},
                            null,
                            null,
                            null
                    );
                    c_2 rows;
                    try {
                        c_2 rowBuilder = T2_2.b();
                        while (cursor.moveToNext()) {
                            String alias = cursor.isNull(0) ? null : cursor.getString(0);
                            if (alias == null || !NotificationJournal.EVENT_ALIAS_PATTERN.matches(alias)) {
                                throw new SQLiteDatabaseCorruptException("invalid notification reconciliation event alias");
                            }

                            JournalRecord record = NotificationJournal.readJournalRow(cursor, 1);
                            // The scope, queued phase and runtime flag are all rechecked per row,
                            // and any mismatch is treated as corruption.
                            if (!record.recoveryScope.equals(eventFamily) || !record.phase.equals("queued") || record.runtimeManaged) {
                                throw new SQLiteDatabaseCorruptException("invalid notification reconciliation row");
                            }
                            rowBuilder.add(new i_2(alias, record));
                        }

                        rows = T2_2.a(rowBuilder);
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CloseableKt.closeFinally(cursor, t);
                        }
                    }
                    cursor.close();

                    // Entries use the inspection branch's alias:revision:expiry form, so the
                    // rebuilt token can equal the token handed out there.
                    ArrayList snapshotEntries = new ArrayList(l_2.i(rows, 10));
                    Iterator rowIterator = rows.iterator();
                    while (rowIterator.hasNext()) {
                        i_2 row = (i_2) rowIterator.next();
                        snapshotEntries.add(((String) row.a) + ":" + ((JournalRecord) row.b).presentationRevision + ":" + ((JournalRecord) row.b).expiresAtMs);
                    }

                    // The queued set changed since the caller's snapshot
                    if (!Intrinsics.areEqual(NotificationJournal.buildSnapshotToken(identity.ownerAlias, eventFamily, snapshotEntries), input.snapshotToken)) {
                        // Returned before any row is changed, so the caller can inspect again and
                        // retry.
                        return NotificationJournal.outcomeMap("retryable");
                    }

                    int remaining = 0;
                    int suppressed = 0;
                    Iterator suppressIterator = rows.iterator();
                    while (suppressIterator.hasNext()) {
                        String alias = (String) ((i_2) suppressIterator.next()).a;

                        // Queued rows named in the kept list are counted and left unchanged; kept
                        // ids with no queued row are ignored. For example, queued a, b and c with
                        // kept {a, x} gives remaining 1 and suppressed 2.
                        if (keptAliases.contains(alias)) {
                            remaining++;
                        } else {
                            // A suppressed row loses its lease fields and is stamped as completed
                            // at nowMs.
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("phase", "suppressed");
                            contentValues.putNull("lease_id");
                            contentValues.putNull("lease_until_ms");
                            contentValues.putNull("process_id");
                            contentValues.put("completed_at_ms", Long.valueOf(this.nowMs));

                            // The update repeats the queued and runtime_managed = 0 conditions,
                            // and any count other than one throws as corruption.
                            if (database.update("journal_record", contentValues, "owner_alias = ? AND event_alias = ? AND event_family = ? AND phase = ? AND runtime_managed = 0", new String[]{identity.ownerAlias, alias, eventFamily, "queued"}) != 1) {
                                throw new SQLiteDatabaseCorruptException("notification reconciliation update was not exact");
                            }
                            suppressed++;
                        }
                    }
                    // suppressedCount plus queuedRemaining equals the number of queued rows read
                    // above.
                    return v_2.c(
                            new i_2("outcome", "ready"),
                            new i_2("suppressedCount", Integer.valueOf(suppressed)),
                            new i_2("queuedRemaining", Integer.valueOf(remaining))
                    );
                }
                return NotificationJournal.outcomeMap("staleOwner");
            }
            default: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Intrinsics.checkNotNullParameter(database, "database");
                NotificationJournal.expireRows(database, this.nowMs);
                // Unlike the other branches, this one takes the event alias ready-made and
                // compares only the owner alias, not the recipient alias.
                CancellationTicketInput ticket = (CancellationTicketInput) this.first;
                String eventAlias = (String) this.second;

                if (Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_owner_alias"), ticket.ownerAlias)) {
                    JournalRecord record = NotificationJournal.findRecord(database, ticket.ownerAlias, eventAlias);
                    if (record != null) {
                        String phase = record.phase;
                        // Only cancel-action records can confirm; every other record, phase or
                        // missing row returns false.
                        if (record.action.equals("cancel")) {
                            if (phase.equals("cancelled")) {
                                // Already cancelled counts as success, so repeating the
                                // confirmation returns TRUE without writing.
                                return Boolean.TRUE;
                            }

                            if (phase.equals("cancelPending")) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("phase", "cancelled");
                                contentValues.put("completed_at_ms", Long.valueOf(this.nowMs));

                                // Guarded on cancelPending, so only one call can make the
                                // transition; a call that finds the row already changed gets
                                // FALSE.
                                if (database.update("journal_record", contentValues, "owner_alias = ? AND event_alias = ? AND action = ? AND phase = ?", new String[]{ticket.ownerAlias, eventAlias, "cancel", "cancelPending"}) == 1) {
                                    return Boolean.TRUE;
                                }
                                return Boolean.FALSE;
                            }
                            return Boolean.FALSE;
                        }
                        return Boolean.FALSE;
                    }
                }
                return Boolean.FALSE;
            }
        }
    }
}
