/*
 * Keeps the registry as one JSON document that is always read and rewritten whole: parseRegistry
 * turns the stored text into a ParsedJournal, callers change its lists, and saveRegistry writes
 * all four lists back under one key with a synchronous commit. cleanupWitness, rollback and
 * teardown hold the shared lock, parse with the key from NotificationJournal.keyCheck, and stop
 * when the stored document is corrupted or bound to another key; teardown instead cancels what it
 * can read and deletes the document. A teardown is saved before the cancellations it describes, so
 * an interrupted one stays on disk and isBlocked keeps reporting its owners. Click receipts are
 * matched against outbox entries and recorded through NotificationJournal.recordLifecycleKind.
 */
package app.journal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The registry of self-built RTC call notifications, kept as one JSON document under
 * "rtcRegistryV1" and bound to the identity key fingerprint: staged and shown calls (records),
 * ended calls (terminals), click/dismiss receipts and pending owner teardowns. Every
 * read-modify-write happens under {@link #lock}.
 */
public final class RtcRegistry {
    /**
     * Also taken by RtcRegistryStore. Two writers parsing the same document without it would each
     * commit a whole document, and the later commit would silently drop the other's change.
     */
    public static final Object lock = new Object();
    /**
     * The pattern text describes 64 lowercase hex characters; it is applied to key fingerprints,
     * both the one passed to reconcileReceipt and the one carried by an outbox entry.
     */
    public static final Ja.e_2 rtcCoordinatorPattern = new Ja.e_2("^[0-9a-f]{64}$");
    private static final String KEY = "rtcRegistryV1";
    /**
     * 24 hours. It caps how long a click receipt may outlive the click, in canPromote and
     * isValidOutboxEntry.
     */
    private static final long RECEIPT_LIFETIME_MS = 86400000L;

    private RtcRegistry() {
    }

    public static SharedPreferences getPreferences(Context context) {
        // The application context is used so that every caller, whatever component it runs in,
        // opens the same private preferences file.
        return context.getApplicationContext().getSharedPreferences("peltatro_rtc_registry", Context.MODE_PRIVATE);
    }

    /** An absent registry parses as empty; bad JSON as corrupted; another key as a mismatch. */
    public static ParsedJournal parseRegistry(String json, String keyFingerprint) {
        // A missing document is not a mismatch: it comes back with empty records and the mismatch
        // flag false, so callers treat it as a fresh registry.
        if (json == null) {
            return new ParsedJournal(new ArrayList(), null, null, null, false, 46);
        }
        try {
            JSONObject root = new JSONObject(json);
            // Only version 1 is understood; any other version produces exactly the same result as
            // the catch block gives for unreadable JSON.
            if (root.getInt("v") != 1) {
                return new ParsedJournal(new ArrayList(), null, null, null, false, 14);
            }
            // A document written under another key fingerprint is not read further; it is flagged
            // with the true argument instead of being reported as corrupted.
            if (!Objects.equals(root.getString("keyFingerprint"), keyFingerprint)) {
                return new ParsedJournal(new ArrayList(), null, null, null, true, 46);
            }
            ArrayList records = new ArrayList();
            JSONArray array = root.getJSONArray("records");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // The four journal fields are read only when present, so a record staged without a
                // journal binding keeps nulls, which canPromote later rejects.
                records.add(new NotificationRecord(o.getString("ownerAlias"), o.getString("eventAlias"),
                        o.getString("notificationKeyAlias"), o.getInt("notificationId"), o.getLong("createdAtMs"),
                        o.getLong("expiresAtMs"), scope(o.getString("mode")),
                        o.has("journalOwnerAlias") ? o.getString("journalOwnerAlias") : null,
                        o.has("journalEventAlias") ? o.getString("journalEventAlias") : null,
                        o.has("presentationRevision") ? Long.valueOf(o.getLong("presentationRevision")) : null,
                        o.has("journalExpiresAtMs") ? Long.valueOf(o.getLong("journalExpiresAtMs")) : null));
            }
            ArrayList terminals = new ArrayList();
            array = root.getJSONArray("terminals");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                terminals.add(new TerminalRecord(o.getLong("createdAtMs"), o.getLong("expiresAtMs"),
                        o.getString("ownerAlias"), o.getString("eventAlias"), o.getString("notificationKeyAlias")));
            }
            ArrayList receipts = new ArrayList();
            array = root.getJSONArray("receipts");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                String kind = o.getString("kind");
                NotificationChoice choice = null;
                // Kinds are matched by wire value; an unknown value throws, and the catch then
                // reports the whole document as corrupted, not just this receipt.
                for (NotificationChoice candidate : NotificationChoice.values()) {
                    if (candidate.getWireValue().equals(kind)) {
                        choice = candidate;
                    }
                }
                if (choice == null) {
                    throw new IllegalArgumentException("receipt kind");
                }
                receipts.add(new Receipt(o.getString("ownerAlias"), o.getString("eventAlias"),
                        o.getString("notificationKeyAlias"), o.getString("journalOwnerAlias"),
                        o.getString("journalEventAlias"), o.getLong("presentationRevision"), choice,
                        o.getLong("capturedAtMs"), o.getLong("expiresAtMs")));
            }
            ArrayList teardowns = new ArrayList();
            array = root.getJSONArray("teardowns");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                TeardownKind kind = null;
                for (TeardownKind candidate : TeardownKind.values()) {
                    if (candidate.getWireValue().equals(o.getString("kind"))) {
                        kind = candidate;
                    }
                }
                if (kind == null) {
                    throw new IllegalArgumentException("teardown kind");
                }
                // The owner alias is optional here because saveRegistry writes it with putOpt,
                // which leaves it out for teardowns that have no owner.
                teardowns.add(new Teardown(kind, o.has("ownerAlias") ? o.getString("ownerAlias") : null));
            }
            // Reached only when all four arrays exist: getJSONArray throws on a missing one, which
            // again yields the corrupted result.
            return new ParsedJournal(records, terminals, receipts, teardowns, false, 32);
        } catch (Exception invalid) {
            Log.e("QlPush", "remote RTC registry is corrupted", invalid);
            return new ParsedJournal(new ArrayList(), null, null, null, false, 14);
        }
    }

    /**
     * Unknown mode strings throw, so a single bad record makes parseRegistry report corruption.
     */
    private static RecoveryScope scope(String wire) {
        for (RecoveryScope candidate : RecoveryScope.values()) {
            if (candidate.getWireValue().equals(wire)) {
                return candidate;
            }
        }
        throw new IllegalArgumentException("record mode");
    }

    /**
     * Replaces the stored document with one built from the given lists. Any exception while
     * building it, or a failed commit, returns false, and callers stop at that point instead of
     * acting on an unsaved state.
     */
    public static boolean saveRegistry(SharedPreferences prefs, String keyFingerprint, List records, List terminals, List receipts, List teardowns) {
        try {
            JSONArray recordArray = new JSONArray();
            for (Object item : records) {
                NotificationRecord r = (NotificationRecord) item;
                JSONObject o = new JSONObject().put("ownerAlias", r.ownerAlias).put("eventAlias", r.eventAlias)
                        .put("notificationKeyAlias", r.notificationKeyAlias).put("notificationId", r.notificationId)
                        .put("createdAtMs", r.createdAtMs).put("expiresAtMs", r.expiresAtMs)
                        .put("mode", r.mode.getWireValue());
                // putOpt skips null values, so absent journal fields are stored as missing keys,
                // which is exactly what the has() checks in parseRegistry expect.
                o.putOpt("journalOwnerAlias", r.journalOwnerAlias).putOpt("journalEventAlias", r.journalEventAlias)
                        .putOpt("presentationRevision", r.presentationRevision).putOpt("journalExpiresAtMs", r.journalExpiresAtMs);
                recordArray.put(o);
            }
            JSONArray terminalArray = new JSONArray();
            for (Object item : terminals) {
                TerminalRecord t = (TerminalRecord) item;
                terminalArray.put(new JSONObject().put("ownerAlias", t.ownerAlias).put("eventAlias", t.eventAlias)
                        .put("notificationKeyAlias", t.notificationKeyAlias).put("createdAtMs", t.createdAtMs)
                        .put("expiresAtMs", t.expiresAtMs));
            }
            JSONArray receiptArray = new JSONArray();
            for (Object item : receipts) {
                Receipt r = (Receipt) item;
                receiptArray.put(new JSONObject().put("ownerAlias", r.ownerAlias).put("eventAlias", r.eventAlias)
                        .put("notificationKeyAlias", r.notificationKeyAlias).put("journalOwnerAlias", r.journalOwnerAlias)
                        .put("journalEventAlias", r.journalEventAlias).put("presentationRevision", r.presentationRevision)
                        .put("kind", r.kind.getWireValue()).put("capturedAtMs", r.capturedAtMs)
                        .put("expiresAtMs", r.expiresAtMs));
            }
            JSONArray teardownArray = new JSONArray();
            for (Object item : teardowns) {
                Teardown t = (Teardown) item;
                teardownArray.put(new JSONObject().put("kind", t.kind.getWireValue()).putOpt("ownerAlias", t.ownerAlias));
            }
            JSONObject root = new JSONObject().put("v", 1).put("keyFingerprint", keyFingerprint)
                    .put("records", recordArray).put("terminals", terminalArray).put("receipts", receiptArray)
                    .put("teardowns", teardownArray);
            // commit is synchronous and reports success, so callers know the write landed before
            // they go on, for example before teardown cancels notifications.
            return prefs.edit().putString(KEY, root.toString()).commit();
        } catch (Exception failure) {
            Log.e("QlPush", "remote RTC registry save failed", failure);
            return false;
        }
    }

    /** Binds an absent registry to the key, so a key reset cannot orphan what is staged next. */
    public static boolean ensureOwner(SharedPreferences prefs, String keyFingerprint, ParsedJournal registry) {
        // An existing document is left as it is, whatever it contains; only an absent one is
        // written.
        if (prefs.contains(KEY)) {
            return true;
        }
        return saveRegistry(prefs, keyFingerprint, registry.records, registry.terminals, registry.receipts, registry.teardowns);
    }

    public static boolean isRegistryUnchanged(SharedPreferences prefs, String keyFingerprint, ParsedJournal registry) {
        // True only when the stored document, parsed again with this key, equals the given
        // registry by ParsedJournal equality.
        return registry.equals(parseRegistry(prefs.getString(KEY, null), keyFingerprint));
    }

    /** A pending teardown for all owners, the journal owner, or this RTC owner blocks its entries. */
    public static boolean isBlocked(ParsedJournal registry, String ownerAlias, String journalOwnerAlias) {
        // Any teardown other than REGISTRY_OWNER blocks every owner; a REGISTRY_OWNER teardown
        // blocks only its own alias. Example: with [REGISTRY_OWNER "a"], owner "b" is not blocked;
        // adding a REGISTRY_ALL teardown blocks "b" too.
        for (Object item : registry.teardowns) {
            Teardown teardown = (Teardown) item;
            if (teardown.kind != TeardownKind.REGISTRY_OWNER || Objects.equals(teardown.ownerAlias, ownerAlias)) {
                return true;
            }
        }
        return false;
    }

    public static boolean matchesEntry(Receipt receipt, RemoteRtcOpenedReceiptOutboxEntry entry) {
        // Only CLICKED receipts can match, and all six binding fields must agree; times are not
        // compared here, canReuse adds them.
        return receipt.kind == NotificationChoice.CLICKED && receipt.ownerAlias.equals(entry.ownerAlias)
                && receipt.eventAlias.equals(entry.eventAlias) && receipt.notificationKeyAlias.equals(entry.notificationKeyAlias)
                && receipt.journalOwnerAlias.equals(entry.journalOwnerAlias)
                && receipt.journalEventAlias.equals(entry.journalEventAlias)
                && receipt.presentationRevision == entry.presentationRevision;
    }

    public static boolean canReuse(Receipt receipt, RemoteRtcOpenedReceiptOutboxEntry entry) {
        // Requiring the same click time and expiry means an existing receipt is reused only for
        // that very click, never for a later click on the same row.
        return matchesEntry(receipt, entry) && receipt.capturedAtMs == entry.clickedAtMs
                && receipt.expiresAtMs == entry.expiresAtMs;
    }

    /** A tracked record may become a receipt when the click falls in its window and matches its journal row. */
    public static boolean canPromote(NotificationRecord record, RemoteRtcOpenedReceiptOutboxEntry entry) {
        // The null check comes before the comparison because comparing the Long with a long
        // unboxes it and would throw on null. Example: createdAtMs 1000, expiresAtMs 5000,
        // journalExpiresAtMs 50000: a click at 2000 must carry expiry min(2000 + 86400000, 50000)
        // = 50000, and a click at exactly 5000 falls outside the half-open window.
        return record.mode == RecoveryScope.TRACKED && record.eventAlias.equals(entry.eventAlias)
                && Objects.equals(record.journalOwnerAlias, entry.journalOwnerAlias)
                && Objects.equals(record.journalEventAlias, entry.journalEventAlias)
                && record.presentationRevision != null && record.presentationRevision == entry.presentationRevision
                && record.journalExpiresAtMs != null
                && entry.clickedAtMs >= record.createdAtMs && entry.clickedAtMs < record.expiresAtMs
                && entry.expiresAtMs == Math.min(entry.clickedAtMs + RECEIPT_LIFETIME_MS, record.journalExpiresAtMs);
    }

    public static boolean isValidOutboxEntry(RemoteRtcOpenedReceiptOutboxEntry entry) {
        // Example: for clickedAtMs 1000 the entry's expiry must lie in (1000, 86401000], that is,
        // after the click and at most one receipt lifetime later.
        return rtcCoordinatorPattern.b(entry.keyFingerprint) && entry.presentationRevision > 0L
                && entry.clickedAtMs > 0L && entry.expiresAtMs > entry.clickedAtMs
                && entry.expiresAtMs <= entry.clickedAtMs + RECEIPT_LIFETIME_MS;
    }

    /** Hands a captured click to the launch callback; without one there is nothing to publish. */
    public static boolean publishReceipt(za.l_2 callback, RemoteRtcOpenedReceiptRecovery recovery) {
        // With no callback the capture counts as handled and true is returned.
        if (callback == null) {
            return true;
        }
        try {
            // Only an explicit Boolean.FALSE counts as refusal; null or any other value counts as
            // published. A RuntimeException is logged and reported as false.
            return !Boolean.FALSE.equals(callback.a(recovery));
        } catch (RuntimeException failure) {
            Log.e("QlPush", "remote RTC receipt publish failed", failure);
            return false;
        }
    }

    /** Records a captured receipt in the identity journal. */
    public static boolean reconcileReceipt(Context context, String keyFingerprint, Receipt receipt) {
        // A fingerprint that fails the pattern returns false without touching the journal.
        if (!rtcCoordinatorPattern.b(keyFingerprint)) {
            return false;
        }
        RecordOutcome outcome = NotificationJournal.recordLifecycleKind(context, receipt.journalOwnerAlias,
                receipt.journalEventAlias, receipt.presentationRevision, receipt.capturedAtMs, receipt.kind, false);
        // ALREADY_RECORDED is also success, so recording the same receipt again after an
        // interrupted attempt does not fail.
        return outcome == RecordOutcome.RECORDED || outcome == RecordOutcome.ALREADY_RECORDED;
    }

    /** Drops expired receipts and terminals once their opened receipts are retired. */
    public static boolean cleanupWitness(Context context) {
        synchronized (lock) {
            SharedPreferences prefs = getPreferences(context);
            String key = NotificationJournal.keyCheck();
            ParsedJournal registry = parseRegistry(prefs.getString(KEY, null), key);
            // A corrupted or foreign-key registry is left untouched and false is returned; nothing
            // is pruned from it.
            if (registry.corrupted || registry.keyMismatch) {
                return false;
            }
            long now = System.currentTimeMillis();
            boolean changed = false;
            for (Iterator it = registry.receipts.iterator(); it.hasNext(); ) {
                // An entry whose expiry equals now already counts as expired.
                if (((Receipt) it.next()).expiresAtMs <= now) {
                    it.remove();
                    changed = true;
                }
            }
            for (Iterator it = registry.terminals.iterator(); it.hasNext(); ) {
                if (((TerminalRecord) it.next()).expiresAtMs <= now) {
                    it.remove();
                    changed = true;
                }
            }
            // Writes only when something was removed; if nothing expired, true is returned without
            // a save.
            return !changed || saveRegistry(prefs, key, registry.records, registry.terminals, registry.receipts, registry.teardowns);
        }
    }

    /** Undoes a stage: its record goes, and the record it replaced comes back. */
    public static boolean rollback(Context context, RemoteRtcNotificationStage stage) {
        synchronized (lock) {
            SharedPreferences prefs = getPreferences(context);
            String key = NotificationJournal.keyCheck();
            ParsedJournal registry = parseRegistry(prefs.getString(KEY, null), key);
            if (registry.corrupted || registry.keyMismatch) {
                return false;
            }
            for (Iterator it = registry.records.iterator(); it.hasNext(); ) {
                NotificationRecord record = (NotificationRecord) it.next();
                // Every record with the stage's owner and notification key is dropped, not just
                // the first one found.
                if (record.ownerAlias.equals(stage.ownerAlias) && record.notificationKeyAlias.equals(stage.notificationKeyAlias)) {
                    it.remove();
                }
            }
            // The previous record is added after the loop so that the loop's matching cannot
            // remove it again.
            if (stage.previous != null) {
                registry.records.add(stage.previous);
            }
            // Saved even when nothing matched, so the stored document always reflects this
            // rollback.
            return saveRegistry(prefs, key, registry.records, registry.terminals, registry.receipts, registry.teardowns);
        }
    }

    /**
     * Tears down the calls of one owner ("u_N"), or of all owners for null: a teardown is written
     * first, then their notifications are cancelled and their entries dropped with the teardown.
     */
    public static boolean rollbackRegistry(Context context, NotificationManager manager, String ownerUserId) {
        // This check runs outside the lock; teardown repeats it under the lock, so a document
        // deleted in between is still handled.
        if (!getPreferences(context).contains(KEY)) {
            return true;
        }
        String key = NotificationJournal.keyCheck();
        // A user id is turned into its RTC owner alias through NotificationJournal.remoteRtcOwner;
        // a null id selects a teardown of all owners.
        String ownerAlias = ownerUserId == null ? null : NotificationJournal.remoteRtcOwner(context, ownerUserId).ownerAlias;
        return teardown(context, manager, key, new Teardown(ownerAlias == null ? TeardownKind.REGISTRY_ALL : TeardownKind.REGISTRY_OWNER, ownerAlias));
    }

    /**
     * Package-private so that RtcRegistryStore.releaseRecipient can run it with a JOURNAL_OWNER
     * teardown.
     */
    static boolean teardown(Context context, NotificationManager manager, String key, Teardown teardown) {
        synchronized (lock) {
            SharedPreferences prefs = getPreferences(context);
            String json = prefs.getString(KEY, null);
            if (json == null) {
                return true;
            }
            ParsedJournal registry = parseRegistry(json, key);
            if (registry.corrupted || registry.keyMismatch) {
                // entries bound to another key can no longer be matched: cancel and drop them all
                try {
                    // Only the notification ids are read from the raw JSON, so cancellation still
                    // works when the full parse fails; if even that fails, the document is removed
                    // anyway.
                    JSONArray records = new JSONObject(json).getJSONArray("records");
                    for (int i = 0; i < records.length(); i++) {
                        manager.cancel(records.getJSONObject(i).getInt("notificationId"));
                    }
                } catch (Exception unreadable) {
                    Log.w("QlPush", "remote RTC registry dropped unread", unreadable);
                }
                // Removing the key leaves an absent registry, which the next stage binds to the
                // current key through ensureOwner.
                return prefs.edit().remove(KEY).commit();
            }
            // A retried teardown already stored by an earlier attempt is not appended again, and
            // its first save is skipped.
            if (!registry.teardowns.contains(teardown)) {
                registry.teardowns.add(teardown);
                if (!saveRegistry(prefs, key, registry.records, registry.terminals, registry.receipts, registry.teardowns)) {
                    return false;
                }
            }
            // Only REGISTRY_OWNER narrows the sweep to one owner; REGISTRY_ALL and JOURNAL_OWNER
            // clear the entries of every owner.
            String owner = teardown.kind == TeardownKind.REGISTRY_OWNER ? teardown.ownerAlias : null;
            for (Iterator it = registry.records.iterator(); it.hasNext(); ) {
                NotificationRecord record = (NotificationRecord) it.next();
                if (owner == null || owner.equals(record.ownerAlias)) {
                    // Each record's notification is cancelled by its stored id before the record
                    // itself is dropped.
                    manager.cancel(record.notificationId);
                    it.remove();
                }
            }
            for (Iterator it = registry.receipts.iterator(); it.hasNext(); ) {
                String receiptOwner = ((Receipt) it.next()).ownerAlias;
                if (owner == null || owner.equals(receiptOwner)) {
                    it.remove();
                }
            }
            for (Iterator it = registry.terminals.iterator(); it.hasNext(); ) {
                String terminalOwner = ((TerminalRecord) it.next()).ownerAlias;
                if (owner == null || owner.equals(terminalOwner)) {
                    it.remove();
                }
            }
            // The marker leaves in the same final save as the entries it covered; if that save
            // fails, the marker stays on disk and the next teardown call finishes the work.
            registry.teardowns.remove(teardown);
            return saveRegistry(prefs, key, registry.records, registry.terminals, registry.receipts, registry.teardowns);
        }
    }
}
