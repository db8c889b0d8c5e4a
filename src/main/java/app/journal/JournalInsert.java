/*
 * Admits one notification event into the local journal. The method `a` receives an SQLiteDatabase
 * and first runs `expireRows` at `admittedAtMs`. It answers STALE_OWNER unless all four active
 * identity meta values match the recipient. Otherwise it compares the event with the runtime slot
 * stored for the same owner and hashed notification key, and either returns early with DUPLICATE,
 * SUPERSEDED, RETRYABLE or a reissued ticket, or writes. A write replaces the `journal_record` row
 * for the event and then the `runtime_notification_slot` row for the key. A
 * RuntimeNotificationJournalTicket comes back only with the PRESENT and CANCEL outcomes.
 */
package app.journal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import kotlin.jvm.internal.Intrinsics;
import app.notification.MessageCategory;
import app.notification.NotificationEvent;
import za.l_2;

/**
 * Every input is captured in final fields at construction, and `a` only reads them.
 */
public final class JournalInsert implements l_2 {
    /**
     * One value serves three roles: the time passed to `expireRows`, the `admitted_at_ms` column,
     * and `completed_at_ms` when the mode is RECORD_ONLY.
     */
    public final long $admittedAtMs;
    public final IdentityContext $recipient;
    public final NotificationEvent $event;
    public final DeliveryAction $mode;
    public final int $notificationId;
    /**
     * Stored as `expires_at_ms` on both the record and the slot row; it is not compared with
     * `admittedAtMs` here.
     */
    public final long $expiresAtMs;

    public JournalInsert(long admittedAtMs, IdentityContext recipient, NotificationEvent event, DeliveryAction mode, int notificationId, long expiresAtMs) {
        this.$admittedAtMs = admittedAtMs;
        this.$recipient = recipient;
        this.$event = event;
        this.$mode = mode;
        this.$notificationId = notificationId;
        this.$expiresAtMs = expiresAtMs;
    }

    @Override
    public final Object a(Object obj) {
        NotificationEvent notificationEvent = this.$event;
        String eventId = notificationEvent.eventId;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Intrinsics.checkNotNullParameter(database, "database");
        long admittedAtMs = this.$admittedAtMs;
        NotificationJournal.expireRows(database, admittedAtMs);
        String readMeta = NotificationJournal.readMeta(database, "active_owner_alias");
        IdentityContext identityContext = this.$recipient;
        String ownerAlias = identityContext.ownerAlias;
        // The active owner, recipient and auth generation aliases must equal the recipient's. The
        // owner recorded for the auth generation must also be this owner. Any mismatch skips the
        // whole block and ends in STALE_OWNER.
        if (Intrinsics.areEqual(readMeta, ownerAlias) && Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_recipient_alias"), identityContext.recipientAlias)
                && Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_auth_generation_alias"), identityContext.authGenerationAlias)
                && Intrinsics.areEqual(NotificationJournal.readMeta(database, "active_auth_generation_owner_alias"), ownerAlias)) {
            // The fingerprint and `notificationId` are only compared with the slot when the
            // presentation revisions tie, but both are always written.
            String envelopeFingerprint = notificationEvent.fingerprint;
            long presentationRevision = notificationEvent.presentationRevision;
            String eventKey = NotificationJournal.eventKey(ownerAlias, eventId);
            // Both aliases digest the owner alias and an id joined by a NUL character, each under
            // its own label string. The separator keeps the parts apart: owner "ab" with id "c"
            // and owner "a" with id "bc" give different inputs.
            String openEventAlias = NotificationJournal.hmacDigest(16, "peltatro-local-notification-open-event-v1", ownerAlias + "\0" + eventId);
            String notificationKeyAlias = NotificationJournal.hmacDigest(16, "peltatro-local-notification-open-key-v1", ownerAlias + "\0" + notificationEvent.notificationKey);
            DeliveryAction mode = this.$mode;
            String action;
            // Only CANCEL is stored as "cancel". Every other mode, PRESENT and RECORD_ONLY
            // included, is stored as "upsert".
            if (mode == DeliveryAction.CANCEL) {
                action = "cancel";
            } else {
                action = "upsert";
            }
            // The slot is looked up by owner and notification key alias, so different events that
            // share a notification key compete for one slot. The result may be null when none is
            // stored.
            RuntimeSlot readSlot = NotificationJournal.findRuntimeSlot(database, ownerAlias, notificationKeyAlias);
            Long eventSourceRevision = notificationEvent.sourceRevision;
            long sourceRevision;
            if (eventSourceRevision != null) {
                sourceRevision = eventSourceRevision;
            } else {
                // Without a source revision only a cancel of the current slot can proceed
                if (mode != DeliveryAction.CANCEL) {
                    return new JournalResult(JournalOutcome.RETRYABLE, null);
                }
                if (readSlot == null) {
                    return new JournalResult(JournalOutcome.DUPLICATE, null);
                }
                if (!readSlot.eventAlias.equals(eventKey)) {
                    return new JournalResult(JournalOutcome.SUPERSEDED, null);
                }
                // A cancel without its own revision borrows the slot's. That lets it pass the
                // later same-event revision check and be written with the slot's revision.
                sourceRevision = readSlot.sourceRevision;
            }
            int notificationId = this.$notificationId;
            String presentationState = "desired";
            if (readSlot != null) {
                String slotState = readSlot.presentationState;
                String slotAction = readSlot.action;
                String slotEventAlias = readSlot.eventAlias;
                // A cancel may only target the event that currently occupies the slot; a cancel
                // for any other event is SUPERSEDED.
                if (mode == DeliveryAction.CANCEL && !slotEventAlias.equals(eventKey)) {
                    return new JournalResult(JournalOutcome.SUPERSEDED, null);
                }
                // The same event arriving with another source revision is RETRYABLE rather than a
                // write. For example, slot revision 7 against event revision 8 returns here.
                if (slotEventAlias.equals(eventKey) && readSlot.sourceRevision != sourceRevision) {
                    return new JournalResult(JournalOutcome.RETRYABLE, null);
                }
                long slotRevision = readSlot.presentationRevision;
                // A lower presentation revision loses: event revision 3 against slot revision 5 is
                // SUPERSEDED. A higher revision skips the tie checks and goes straight to the
                // write.
                if (presentationRevision < slotRevision) {
                    return new JournalResult(JournalOutcome.SUPERSEDED, null);
                }
                if (presentationRevision == slotRevision) {
                    // An exact repeat of the stored write writes nothing. If the slot is still
                    // "desired" for a present, or "cancelPending" for a cancel, the same ticket is
                    // built again and returned. Otherwise the repeat is DUPLICATE.
                    if (slotEventAlias.equals(eventKey) && slotAction.equals(action) && readSlot.envelopeFingerprint.equals(envelopeFingerprint) && readSlot.notificationId == notificationId) {
                        if (mode == DeliveryAction.PRESENT && slotState.equals("desired")) {
                            return new JournalResult(JournalOutcome.PRESENT, new RuntimeNotificationJournalTicket(identityContext.ownerAlias, openEventAlias, eventKey, notificationKeyAlias, notificationEvent.presentationRevision, notificationId));
                        }
                        if (mode == DeliveryAction.CANCEL && slotState.equals("cancelPending")) {
                            return new JournalResult(JournalOutcome.CANCEL, new RuntimeNotificationJournalTicket(identityContext.ownerAlias, openEventAlias, eventKey, notificationKeyAlias, notificationEvent.presentationRevision, notificationId));
                        }
                        return new JournalResult(JournalOutcome.DUPLICATE, null);
                    }
                    // On a tie that is not an exact repeat, only a cancel of the same event whose
                    // slot action is still "upsert" goes on to write. Every other tie is
                    // SUPERSEDED.
                    if (mode != DeliveryAction.CANCEL || !slotEventAlias.equals(eventKey) || !slotAction.equals("upsert")) {
                        return new JournalResult(JournalOutcome.SUPERSEDED, null);
                    }
                }
            }
            JournalRecord findRecord = NotificationJournal.findRecord(database, ownerAlias, eventKey);
            // An upsert never rewrites a record that already has a click or dismiss time. A cancel
            // of that record still proceeds.
            if (action.equals("upsert") && findRecord != null && (findRecord.clickedAtMs != null || findRecord.dismissedAtMs != null)) {
                return new JournalResult(JournalOutcome.SUPERSEDED, null);
            }
            MessageCategory messageCategory = notificationEvent.kind;
            String eventFamily;
            // Private and group messages share the "ordinary" family. A kind with no case here
            // reaches the default and throws.
            switch (messageCategory) {
                case PRIVATE_MESSAGE:
                case GROUP_MESSAGE:
                    eventFamily = "ordinary";
                    break;
                case SYSTEM_MESSAGE:
                    eventFamily = "systemMessage";
                    break;
                case FRIEND_REQUEST:
                    eventFamily = "friendRequest";
                    break;
                case RTC_PRIVATE:
                    eventFamily = "rtcPrivate";
                    break;
                case RTC_GROUP:
                    eventFamily = "rtcGroup";
                    break;
                default:
                    throw new B0.j();
            }
            // All three switches below use one lookup from the mode's ordinal to a case number.
            // Case 1 becomes phase "queued" with the presentation state left "desired", and its
            // result is PRESENT. Case 2 is "cancelPending" in both columns, with result CANCEL.
            // Case 3 is "suppressed" in both, with result RECORDED. A mode whose entry is 0
            // reaches the default and throws.
            int[] modeMap = DeliveryActionMaps.$SwitchMap$app$journal$DeliveryAction;
            String phase;
            switch (modeMap[mode.ordinal()]) {
                case 1:
                    phase = "queued";
                    break;
                case 2:
                    phase = "cancelPending";
                    break;
                case 3:
                    phase = "suppressed";
                    break;
                default:
                    throw new B0.j();
            }
            switch (modeMap[mode.ordinal()]) {
                case 1:
                    break;
                case 2:
                    presentationState = "cancelPending";
                    break;
                case 3:
                    presentationState = "suppressed";
                    break;
                default:
                    throw new B0.j();
            }
            Long completedAtMs;
            // Only RECORD_ONLY is marked complete at admission, using `admittedAtMs`; every other
            // mode leaves `completed_at_ms` null.
            if (mode == DeliveryAction.RECORD_ONLY) {
                completedAtMs = admittedAtMs;
            } else {
                completedAtMs = null;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("owner_alias", ownerAlias);
            contentValues.put("event_alias", eventKey);
            contentValues.put("event_family", eventFamily);
            contentValues.put("presentation_revision", Long.valueOf(presentationRevision));
            contentValues.put("action", action);
            contentValues.put("phase", phase);
            contentValues.put("admitted_at_ms", Long.valueOf(admittedAtMs));
            long expiresAtMs = this.$expiresAtMs;
            contentValues.put("expires_at_ms", Long.valueOf(expiresAtMs));
            // A new row starts with zero attempts and null lease, process, click and dismiss
            // columns. Replacing an existing row therefore resets all of them.
            contentValues.put("attempts", Long.valueOf(0L));
            contentValues.putNull("lease_id");
            contentValues.putNull("lease_until_ms");
            contentValues.putNull("process_id");
            if (completedAtMs == null) {
                contentValues.putNull("completed_at_ms");
            } else {
                contentValues.put("completed_at_ms", completedAtMs);
            }
            contentValues.putNull("clicked_at_ms");
            contentValues.putNull("dismissed_at_ms");
            contentValues.put("runtime_managed", Integer.valueOf(1));
            contentValues.put("notification_key_alias", notificationKeyAlias);
            contentValues.put("envelope_fingerprint", envelopeFingerprint);
            contentValues.put("source_revision", Long.valueOf(sourceRevision));
            contentValues.put("notification_id", Integer.valueOf(notificationId));
            // Conflict algorithm 5 is `SQLiteDatabase.CONFLICT_REPLACE`, so a row that clashes on
            // a unique constraint is replaced. A negative return means the insert failed, and it
            // is reported as RETRYABLE before the slot is touched.
            if (database.insertWithOnConflict("journal_record", null, contentValues, 5) < 0L) {
                return new JournalResult(JournalOutcome.RETRYABLE, null);
            }
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("owner_alias", ownerAlias);
            contentValues2.put("notification_key_alias", notificationKeyAlias);
            contentValues2.put("event_alias", eventKey);
            contentValues2.put("envelope_fingerprint", envelopeFingerprint);
            contentValues2.put("source_revision", Long.valueOf(sourceRevision));
            contentValues2.put("presentation_revision", Long.valueOf(presentationRevision));
            contentValues2.put("action", action);
            contentValues2.put("notification_id", Integer.valueOf(notificationId));
            contentValues2.put("expires_at_ms", Long.valueOf(expiresAtMs));
            contentValues2.put("presentation_state", presentationState);
            // The slot is written second. Unlike the record write, a failure here throws instead
            // of returning, and by then the record row has already been written.
            if (database.insertWithOnConflict("runtime_notification_slot", null, contentValues2, 5) < 0L) {
                throw new IllegalStateException("notification runtime slot write failed");
            }
            // This ticket has the same contents as the one reissued for an exact repeat. The
            // RECORDED outcome discards it and returns null.
            RuntimeNotificationJournalTicket runtimeNotificationJournalTicket = new RuntimeNotificationJournalTicket(identityContext.ownerAlias, openEventAlias, eventKey, notificationKeyAlias, notificationEvent.presentationRevision, notificationId);
            switch (modeMap[mode.ordinal()]) {
                case 1:
                    return new JournalResult(JournalOutcome.PRESENT, runtimeNotificationJournalTicket);
                case 2:
                    return new JournalResult(JournalOutcome.CANCEL, runtimeNotificationJournalTicket);
                case 3:
                    return new JournalResult(JournalOutcome.RECORDED, null);
                default:
                    throw new B0.j();
            }
        }
        return new JournalResult(JournalOutcome.STALE_OWNER, null);
    }
}
