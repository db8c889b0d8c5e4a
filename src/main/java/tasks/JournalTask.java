/*
 * Posts an incoming-call notification and records it in the RTC registry kept in shared
 * preferences, in three phases. First it derives the owner, event and notification-key aliases and
 * reads, from the journal database, the active owner alias and that owner's row for the call's
 * event. Under RtcRegistry.lock it checks the registry, then saves a STAGED record in place of any
 * earlier record for the same owner and key. Outside the lock it posts the notification, rolling
 * the stage back if posting fails. A second locked pass re-reads the registry and swaps the STAGED
 * record for its final scope.
 */
package tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.alipay.pushsdk.data.MPPushMsg;

import app.journal.JournalRecord;
import app.journal.NotificationJournal;
import app.journal.NotificationRecord;
import app.journal.ParsedJournal;
import app.journal.RecoveryScope;
import app.journal.RemoteNotificationRegistry;
import app.journal.RemoteRtcNotificationAliases;
import app.journal.RemoteRtcNotificationIdentity;
import app.journal.RemoteRtcNotificationStage;
import app.journal.RtcRegistry;
import app.journal.TerminalRecord;

/**
 * Shows an incoming call: stages it in the RTC registry, posts the call notification and then
 * marks the record shown, or rolls the stage back. The record is TRACKED when the journal's
 * active owner holds a live row for the call's event, otherwise a COMPATIBILITY record.
 * Runs under the journal's identity lock; invoke returns whether the call notification is up.
 */
public final class JournalTask implements kotlin.jvm.functions.Function0<Object> {
    /** Calls ring for at most 4.5 minutes. */
    private static final long CALL_LIFETIME_MS = 270000L;
    public final Context context;
    public final String owner;
    public final RemoteRtcNotificationIdentity identity;
    public final MPPushMsg pushMessage;
    /** Lambda kind; 1 is the call setup. */
    public final int kind;

    public JournalTask(Context context, String owner, RemoteRtcNotificationIdentity identity, MPPushMsg pushMessage, int kind) {
        this.context = context;
        this.owner = owner;
        this.identity = identity;
        this.pushMessage = pushMessage;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        RemoteRtcNotificationAliases aliases;
        // One-element arrays let the journal lambda hand back the owner and row, because locals
        // captured by a lambda must be effectively final.
        JournalRecord[] row = new JournalRecord[1];
        String[] journalOwner = new String[1];
        try {
            aliases = NotificationJournal.remoteRtcIdentity(context, owner, identity.eventId, identity.notificationKey);
            NotificationJournal.withJournal(context, aliases.keyFingerprint, false, database -> {
                SQLiteDatabase db = (SQLiteDatabase) database;
                NotificationJournal.expireRows(db, System.currentTimeMillis());
                journalOwner[0] = NotificationJournal.readMeta(db, "active_owner_alias");
                if (journalOwner[0] != null) {
                    row[0] = NotificationJournal.findRecord(db, journalOwner[0], NotificationJournal.eventKey(journalOwner[0], identity.eventId));
                }
                return null;
            });
        } catch (Exception e) {
            Log.e("QlPush", "remote RTC setup alias failed", e);
            return Boolean.FALSE;
        }
        // Math.max keeps now at 1 or more even when the clock reads zero or a negative value.
        long now = Math.max(1L, System.currentTimeMillis());
        // A row counts as live only if it is an upsert, expires after now, and has been neither
        // clicked nor dismissed; otherwise live is null and the record will end up COMPATIBILITY.
        JournalRecord live = row[0] != null && row[0].action.equals("upsert") && row[0].expiresAtMs > now
                && row[0].clickedAtMs == null && row[0].dismissedAtMs == null ? row[0] : null;
        int notificationId = RemoteNotificationRegistry.notificationId(aliases.ownerAlias, aliases.notificationKeyAlias);
        // The staged record expires CALL_LIFETIME_MS after now: now = 1000 gives 271000. The
        // journal owner, event key, revision and expiry are filled only when live is non-null, and
        // are null otherwise.
        NotificationRecord staged = new NotificationRecord(aliases.ownerAlias, aliases.eventAlias, aliases.notificationKeyAlias,
                notificationId, now, now + CALL_LIFETIME_MS, RecoveryScope.STAGED,
                live != null ? journalOwner[0] : null, live != null ? NotificationJournal.eventKey(journalOwner[0], identity.eventId) : null,
                live != null ? Long.valueOf(live.presentationRevision) : null, live != null ? Long.valueOf(live.expiresAtMs) : null);
        RemoteRtcNotificationStage stage;
        synchronized (RtcRegistry.lock) {
            SharedPreferences prefs = RtcRegistry.getPreferences(context);
            ParsedJournal registry = RtcRegistry.parseRegistry(prefs.getString("rtcRegistryV1", null), aliases.keyFingerprint);
            // The blocked check passes staged.journalOwnerAlias, which is null when no live
            // journal row was found.
            if (registry.corrupted || registry.keyMismatch || RtcRegistry.isBlocked(registry, aliases.ownerAlias, staged.journalOwnerAlias)) {
                return Boolean.FALSE;
            }
            // A terminal record with the same owner, event and key aliases means this call has
            // already reached a terminal state, so the method returns FALSE without writing
            // anything.
            for (Object item : registry.terminals) {
                TerminalRecord terminal = (TerminalRecord) item;
                if (terminal.ownerAlias.equals(aliases.ownerAlias) && terminal.eventAlias.equals(aliases.eventAlias)
                        && terminal.notificationKeyAlias.equals(aliases.notificationKeyAlias)) {
                    return Boolean.FALSE;
                }
            }
            // The loop keeps the last record that matches on owner and notification key, whatever
            // its event alias.
            NotificationRecord previous = null;
            for (Object item : registry.records) {
                NotificationRecord record = (NotificationRecord) item;
                if (record.ownerAlias.equals(aliases.ownerAlias) && record.notificationKeyAlias.equals(aliases.notificationKeyAlias)) {
                    previous = record;
                }
            }
            // A record for the same event that is already past STAGED means this call is already
            // shown, so a repeated setup returns TRUE without posting again. A leftover STAGED
            // record, or one for another event, is replaced instead.
            if (previous != null && previous.eventAlias.equals(aliases.eventAlias) && previous.mode != RecoveryScope.STAGED) {
                return Boolean.TRUE;
            }
            registry.records.remove(previous);
            registry.records.add(staged);
            // If the save fails, the method returns FALSE before any notification is posted.
            if (!RtcRegistry.saveRegistry(prefs, aliases.keyFingerprint, registry.records, registry.terminals, registry.receipts, registry.teardowns)) {
                return Boolean.FALSE;
            }
            // The stage carries the replaced record, so the rollback call receives it together
            // with the new aliases.
            stage = new RemoteRtcNotificationStage(aliases.ownerAlias, aliases.eventAlias, aliases.notificationKeyAlias, notificationId, previous);
        }
        // The notification is posted outside the lock, so other registry users are not held up
        // while it is built.
        if (!RemoteNotificationRegistry.showSelfBuiltCallNotification(context, stage, pushMessage)) {
            RemoteNotificationRegistry.rollbackRtcRegistry(context, stage, "setup");
            return Boolean.FALSE;
        }
        // The registry is parsed again because it may have changed while the lock was released.
        // Promotion happens only if it still holds the staged record.
        synchronized (RtcRegistry.lock) {
            SharedPreferences prefs = RtcRegistry.getPreferences(context);
            ParsedJournal registry = RtcRegistry.parseRegistry(prefs.getString("rtcRegistryV1", null), aliases.keyFingerprint);
            if (!registry.corrupted && !registry.keyMismatch && registry.records.remove(staged)) {
                // The record becomes TRACKED when a live journal row was linked, and COMPATIBILITY
                // otherwise.
                registry.records.add(NotificationRecord.withMode(staged, live != null ? RecoveryScope.TRACKED : RecoveryScope.COMPATIBILITY));
                if (RtcRegistry.saveRegistry(prefs, aliases.keyFingerprint, registry.records, registry.terminals, registry.receipts, registry.teardowns)) {
                    return Boolean.TRUE;
                }
            }
        }
        // A failed commit still returns TRUE because the notification is already up; in that case
        // the registry keeps the STAGED record.
        Log.e("QlPush", "remote RTC setup commit failed");
        return Boolean.TRUE;
    }
}
