/*
 * Maps the owner and the request identity to aliases, then reads, edits and writes the RTC
 * registry inside one RtcRegistry.lock section, so no other holder of that lock sees or writes a
 * half-applied change. Alias, registry and cancel failures are answered as UNAVAILABLE rather than
 * thrown. The notification is cancelled before the registry is edited, and CANCELLED is returned
 * only when the save succeeds.
 */
package rtc;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.journal.CancellationReason;
import app.journal.NotificationJournal;
import app.journal.NotificationRecord;
import app.journal.ParsedJournal;
import app.journal.RemoteRtcNotificationAliases;
import app.journal.RemoteRtcNotificationIdentity;
import app.journal.RtcRegistry;
import app.journal.TerminalRecord;

/**
 * Applies a terminal RTC signal (the call ended) under the push owner: the call's self-built
 * notification is cancelled and its registry record turns into a terminal record, so a late click
 * or a replayed setup finds the call over.
 */
public final class TerminalEventCallback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Context context;
    public final RemoteRtcNotificationIdentity identity;

    public TerminalEventCallback(int kind, Context context, RemoteRtcNotificationIdentity identity) {
        this.kind = kind;
        this.context = context;
        this.identity = identity;
    }

    @Override
    public Object invoke(Object owner) {
        RemoteRtcNotificationAliases aliases;
        try {
            // A failure to derive the aliases is logged and answered as UNAVAILABLE before the
            // lock is taken, so the registry stays untouched.
            aliases = NotificationJournal.remoteRtcIdentity(context, (String) owner, identity.eventId, identity.notificationKey);
        } catch (Exception e) {
            Log.e("QlPush", "remote RTC terminal alias failed", e);
            return CancellationReason.UNAVAILABLE;
        }
        synchronized (RtcRegistry.lock) {
            SharedPreferences prefs = RtcRegistry.getPreferences(context);
            ParsedJournal registry = RtcRegistry.parseRegistry(prefs.getString("rtcRegistryV1", null), aliases.keyFingerprint);
            // A corrupted registry, one written under another key fingerprint, or a failed
            // ownership check stops the pass here with nothing cancelled or saved.
            if (registry.corrupted || registry.keyMismatch || !RtcRegistry.ensureOwner(prefs, aliases.keyFingerprint, registry)) {
                return CancellationReason.UNAVAILABLE;
            }
            NotificationRecord record = null;
            // The first record with this owner and notification key alias is taken; its event
            // alias is checked only afterwards.
            for (Object element : registry.records) {
                NotificationRecord candidate = (NotificationRecord) element;
                if (candidate.ownerAlias.equals(aliases.ownerAlias) && candidate.notificationKeyAlias.equals(aliases.notificationKeyAlias)) {
                    record = candidate;
                    break;
                }
            }
            if (record == null) {
                return CancellationReason.NOT_PRESENTED;
            }
            // The key's slot holds a different event, so this terminal signal must not cancel what
            // that event posted.
            if (!record.eventAlias.equals(aliases.eventAlias)) {
                return CancellationReason.SUPERSEDED;
            }
            // If cancelling throws, the record is still in the registry and nothing is saved, so a
            // retry finds the same state.
            try {
                context.getSystemService(NotificationManager.class).cancel(record.notificationId);
            } catch (RuntimeException e) {
                Log.e("QlPush", "remote RTC terminal cancel failed", e);
                return CancellationReason.UNAVAILABLE;
            }
            registry.records.remove(record);
            // The terminal record keeps the record's expiry and aliases, and stamps the current
            // wall-clock time as the moment the call ended.
            registry.terminals.add(new TerminalRecord(System.currentTimeMillis(), record.expiresAtMs,
                    record.ownerAlias, record.eventAlias, record.notificationKeyAlias));
            // If the save fails, the notification is already gone but the call still answers
            // UNAVAILABLE.
            return RtcRegistry.saveRegistry(prefs, aliases.keyFingerprint, registry.records, registry.terminals,
                    registry.receipts, registry.teardowns) ? CancellationReason.CANCELLED : CancellationReason.UNAVAILABLE;
        }
    }
}
