/*
 * Records notification journal changes for one event in an SQLite database, and the mode picks the
 * path: mode 0 turns the event into a cancel entry, and any other mode tries to lease a queued
 * entry for delivery. Both paths first drop expired rows at admittedAtMs. They then answer
 * staleOwner without writing unless the stored active owner and recipient aliases equal the
 * identity's. The database arrives as the argument of a(Object), and each path answers with an
 * outcome map built by NotificationJournal. admittedAtMs serves as the clock for expiry,
 * completion and lease deadlines in place of the system time.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.Map;
import java.util.Set;
import za.l_2;

public final class JournalRecordTask implements l_2 {
    /**
     * 0 selects the cancel path in a(); every other value selects the lease claim.
     */
    public final int mode;
    public final EventInput event;
    public final IdentityContext identity;
    /**
     * Used as "now" by both paths: it is passed to expireRows, stored as completed_at_ms on direct
     * cancels and used as the base of lease_until_ms.
     */
    public final long admittedAtMs;
    public final String eventAlias;

    public JournalRecordTask(long admittedAtMs, IdentityContext identity, String eventAlias, EventInput event, int mode) {
        this.mode = mode;
        this.admittedAtMs = admittedAtMs;
        this.identity = identity;
        this.eventAlias = eventAlias;
        this.event = event;
    }

    @Override
    public final Object a(Object v) {
        switch (this.mode) {
            case 0: {
                EventInput event0 = this.event;
                SQLiteDatabase db = (SQLiteDatabase) v;
                Intrinsics.checkNotNullParameter(db, "database");
                Set<String> set = NotificationJournal.authFields;
                long nowMs = this.admittedAtMs;
                // Expired rows are cleared before the lookup, so an event whose row just expired
                // counts as having no record and gets a fresh cancel row below.
                NotificationJournal.expireRows(db, nowMs);
                String identity = NotificationJournal.readMeta(db, "active_owner_alias");
                IdentityContext identityContext = this.identity;
                // Both meta values must equal the identity's aliases (two nulls count as equal);
                // any mismatch skips every write and returns staleOwner.
                if (Intrinsics.areEqual(identity, identityContext.ownerAlias) && Intrinsics.areEqual(NotificationJournal.readMeta(db, "active_recipient_alias"), identityContext.recipientAlias)) {
                    String ownerAlias = identityContext.ownerAlias;
                    String str = this.eventAlias;
                    JournalRecord record = NotificationJournal.findRecord(db, ownerAlias, str);
                    Set of = ma.h_2.s(new String[]{"rtcPrivate", "rtcGroup"});
                    String str2 = event0.recoveryScope;
                    long j = event0.expiresAtMs;
                    long j2 = event0.presentationRevision;
                    String str3 = event0.eventId;
                    // When true, the cancel still has to be carried out on the platform: the row
                    // waits in cancelPending with no completion time and the caller gets a
                    // platform cancellation result. When false, the row is marked cancelled at
                    // admittedAtMs.
                    boolean isPlatformRevokable = of.contains(str2);
                    // With no row yet, a cancel tombstone with zero attempts is inserted; its
                    // phase is never queued, so the lease path can never lease it later.
                    if (record == null) {
                        long admittedAtMs = this.admittedAtMs;
                        ContentValues media = new ContentValues();
                        media.put("owner_alias", ownerAlias);
                        media.put("event_alias", str);
                        media.put("event_family", str2);
                        media.put("presentation_revision", Long.valueOf(j2));
                        media.put("action", "cancel");
                        String phase = isPlatformRevokable ? "cancelPending" : "cancelled";
                        media.put("phase", phase);
                        media.put("admitted_at_ms", Long.valueOf(admittedAtMs));
                        media.put("expires_at_ms", Long.valueOf(j));
                        media.put("attempts", Long.valueOf(0L));
                        if (isPlatformRevokable) {
                            media.putNull("completed_at_ms");
                        } else {
                            media.put("completed_at_ms", Long.valueOf(admittedAtMs));
                        }
                        // insertOrThrow raises SQLException instead of returning -1, so a failed
                        // insert leaves a() as an exception rather than as an outcome.
                        db.insertOrThrow("journal_record", null, media);
                        return isPlatformRevokable ? NotificationJournal.platformCancellationResult(str3, ownerAlias) : NotificationJournal.outcomeMap("cancelled");
                    }
                    String status = record.phase;
                    // A row from another recovery scope is left unchanged and the caller is told
                    // to retry.
                    if (!record.recoveryScope.equals(str2)) {
                        return NotificationJournal.outcomeMap("retryable");
                    }
                    // Repeated cancels are idempotent: a cancelled row answers cancelled, a
                    // cancelPending row repeats the platform cancellation result, and any other
                    // phase on a cancel row answers retryable.
                    if (record.action.equals("cancel")) {
                        return status.equals("cancelled") ? NotificationJournal.outcomeMap("cancelled") : status.equals("cancelPending") ? NotificationJournal.platformCancellationResult(str3, ownerAlias) : NotificationJournal.outcomeMap("retryable");
                    }
                    // Besides revokable families, the current phase is checked against presenting,
                    // displayed and ambiguous; a match puts the row in cancelPending instead of
                    // cancelled.
                    boolean pendingCancel = isPlatformRevokable || ma.h_2.s(new String[]{"presenting", "displayed", "ambiguous"}).contains(status);
                    ContentValues cancellation = new ContentValues();
                    // Revision and expiry keep the larger of the stored and incoming values, so a
                    // cancel never moves them back: stored revision 7 with incoming 5 stays 7, and
                    // stored 3 with incoming 5 becomes 5.
                    cancellation.put("presentation_revision", Long.valueOf(Math.max(record.presentationRevision, j2)));
                    cancellation.put("action", "cancel");
                    cancellation.put("phase", pendingCancel ? "cancelPending" : "cancelled");
                    cancellation.put("expires_at_ms", Long.valueOf(Math.max(record.expiresAtMs, j)));
                    // Lease, process, click and dismiss columns are cleared so no delivery state
                    // from the former upsert survives on the cancel row.
                    cancellation.putNull("lease_id");
                    cancellation.putNull("lease_until_ms");
                    cancellation.putNull("process_id");
                    cancellation.putNull("clicked_at_ms");
                    cancellation.putNull("dismissed_at_ms");
                    if (pendingCancel) {
                        cancellation.putNull("completed_at_ms");
                    } else {
                        cancellation.put("completed_at_ms", Long.valueOf(this.admittedAtMs));
                    }
                    // Only a row whose action is still upsert is matched; a row with another
                    // action, or one changed since findRecord, gives a count other than 1 and the
                    // caller retries.
                    if (db.update("journal_record", cancellation, "owner_alias = ? AND event_alias = ? AND action = ?", new String[]{ownerAlias, str, "upsert"}) != 1) return NotificationJournal.outcomeMap("retryable");
                    return pendingCancel ? NotificationJournal.platformCancellationResult(str3, ownerAlias) : NotificationJournal.outcomeMap("cancelled");
                } else {
                    return NotificationJournal.outcomeMap("staleOwner");
                }
            }
            default: {
                long j3 = this.admittedAtMs;
                IdentityContext identityContext3 = this.identity;
                String str4 = this.eventAlias;
                EventInput eventInput = this.event;
                String str5 = eventInput.recoveryScope;
                SQLiteDatabase db2 = (SQLiteDatabase) v;
                Intrinsics.checkNotNullParameter(db2, "database");
                Set<String> set2 = NotificationJournal.authFields;
                // Same expiry sweep and owner check as the cancel path, keyed on admittedAtMs.
                NotificationJournal.expireRows(db2, j3);
                String reservedAttempts = NotificationJournal.readMeta(db2, "active_owner_alias");
                Map<String, ?> phase2;
                if (!Intrinsics.areEqual(reservedAttempts, identityContext3.ownerAlias) || !Intrinsics.areEqual(NotificationJournal.readMeta(db2, "active_recipient_alias"), identityContext3.recipientAlias)) {
                    phase2 = NotificationJournal.outcomeMap("staleOwner");
                } else {
                    String str6 = str4;
                    JournalRecord record2 = NotificationJournal.findRecord(db2, identityContext3.ownerAlias, str6);
                    // Without a row there is nothing queued to lease; this answers duplicate, not
                    // retryable.
                    if (record2 == null) {
                        phase2 = NotificationJournal.outcomeMap("duplicate");
                    } else {
                        long attempts = record2.attempts;
                        String phase3 = record2.phase;
                        // Rows flagged runtimeManaged are never leased by this path.
                        if (record2.runtimeManaged) {
                            phase2 = NotificationJournal.outcomeMap("duplicate");
                        } else {
                            String recoveryScope0 = record2.recoveryScope;
                            String eventId = eventInput.eventId;
                            long expiresAtMs = eventInput.expiresAtMs;
                            long presentationRevision = eventInput.presentationRevision;
                            // The claim must describe the stored row exactly (scope, action,
                            // revision and expiry) and carry a claimId; any difference answers
                            // retryable without writing.
                            if (!recoveryScope0.equals(str5) || !record2.action.equals(eventInput.action) || record2.presentationRevision != presentationRevision || record2.expiresAtMs != expiresAtMs || eventInput.claimId == null) {
                                phase2 = NotificationJournal.outcomeMap("retryable");
                            } else {
                                String claimId = eventInput.claimId;
                                // A repeated claim by the process stored as process_id, with the
                                // same claimId, returns the queued reply again without writing, so
                                // retries of a successful claim are idempotent.
                                if (phase3.equals("leased") && Intrinsics.areEqual(record2.processId, NotificationJournal.getKeyCheckValue()) && Intrinsics.areEqual(record2.leaseId, claimId)) {
                                    phase2 = ma.v_2.c(new la.i_2("outcome", "queued"), new la.i_2("eventId", eventId), new la.i_2("ownerAlias", identityContext3.ownerAlias), new la.i_2("leaseId", claimId));
                                } else if (phase3.equals("leased") || phase3.equals("presenting")) {
                                    phase2 = NotificationJournal.outcomeMap("inFlight");
                                } else if (!phase3.equals("queued")) {
                                    phase2 = NotificationJournal.outcomeMap("duplicate");
                                } else if (attempts >= 1000000L) {
                                    phase2 = NotificationJournal.outcomeMap("retryable");
                                } else {
                                    // A claimId already used as lease_id on any row in the table
                                    // is refused, so one claim id never holds two leases.
                                    Cursor cursor = db2.rawQuery("SELECT 1 FROM journal_record WHERE lease_id = ? LIMIT 1", new String[]{claimId});
                                    Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");
                                    boolean reservedAttempts0;
                                    try {
                                        reservedAttempts0 = cursor.moveToFirst();
                                    } catch (Throwable e1) {
                                        // On an exception, closeFinally closes the cursor and
                                        // attaches any close failure to the original exception
                                        // before it is rethrown; normal flow closes the cursor on
                                        // the next line.
                                        kotlin.io.CloseableKt.closeFinally(cursor, e1);
                                        throw e1;
                                    }
                                    cursor.close();
                                    if (reservedAttempts0) {
                                        phase2 = NotificationJournal.outcomeMap("retryable");
                                    } else {
                                        ContentValues reservedAttempts1 = new ContentValues();
                                        reservedAttempts1.put("phase", "leased");
                                        // The lease adds one attempt and ends 30 seconds after
                                        // admittedAtMs: admittedAtMs 1,000,000 gives
                                        // lease_until_ms 1,030,000.
                                        reservedAttempts1.put("attempts", Long.valueOf(1L + attempts));
                                        reservedAttempts1.put("lease_id", claimId);
                                        reservedAttempts1.put("lease_until_ms", Long.valueOf(j3 + 30000L));
                                        reservedAttempts1.put("process_id", NotificationJournal.getKeyCheckValue());
                                        reservedAttempts1.putNull("completed_at_ms");
                                        // The WHERE clause repeats the checks made on the read, so
                                        // a row changed by another writer after findRecord matches
                                        // zero rows and the caller gets retryable instead of a
                                        // lease on changed data.
                                        if (db2.update("journal_record", reservedAttempts1, "owner_alias = ? AND event_alias = ? AND event_family = ? AND phase = ? AND runtime_managed = 0 AND presentation_revision = ? AND expires_at_ms = ?", new String[]{identityContext3.ownerAlias, str6, str5, "queued", String.valueOf(presentationRevision), String.valueOf(expiresAtMs)}) == 1) {
                                            phase2 = ma.v_2.c(new la.i_2("outcome", "queued"), new la.i_2("eventId", eventId), new la.i_2("ownerAlias", identityContext3.ownerAlias), new la.i_2("leaseId", claimId));
                                        } else {
                                            phase2 = NotificationJournal.outcomeMap("retryable");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return phase2;
            }
        }
    }
}
