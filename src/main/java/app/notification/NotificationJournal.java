/*
 * Keeps a small persistent journal of local-notification opens and dismissals as one JSON document
 * in private SharedPreferences, in three lists: prepared tickets, opened envelopes and dismissed
 * envelopes. Each public operation takes the shared lock, calls loadState to parse and check the
 * stored document, changes the resulting StoreState in memory, and writes it back through
 * persistState or persistIfChanged. A notification is first prepared, which issues a ticket;
 * commitPrepared then moves that ticket into an opened envelope. Opened and dismissed envelopes
 * are consumed one at a time from the head of their list through a lease that finishOpenedEnvelope
 * or finishDismissal ends. Records that fail checks, repeat an ID, expire their lease or exceed a
 * list cap are dropped or reset on load, and the cleaned state is written back.
 */
package app.notification;

import kotlin.collections.CollectionsKt;
import app.collections.ListFilters;
import kotlin.collections.SetsKt;
import app.function.ActionCallback;
import app.push2.WorkLambda;
import app.text.CompiledRegex;
import app.util.compat.FunctionReferenceGroup;
import app.util.compat.LambdaDispatcher;
import app.work.store.NotificationPredicate;
import app.work.store.TicketPredicate;
import kotlin.jvm.internal.Ref;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every stored record is rebuilt from JSON on each call and nothing is cached, so each operation
 * works from what is currently in preferences.
 */
public final class NotificationJournal {
    /**
     * The single preferences key that holds the whole JSON document.
     */
    private static final String STATE_KEY     = "state";
    /**
     * Limit on the serialized document, compared against String.length(), so it counts UTF-16
     * chars (262144), not encoded bytes. It applies both on load and before any write.
     */
    private static final int MAX_STATE_BYTES  = 256 * 1024;
    /**
     * Caps on the prepared, opened and dismissed lists. On load, a list over its cap is emptied
     * entirely rather than trimmed.
     */
    private static final int MAX_PREPARED       = 32;
    private static final int CAPACITY           = 16;
    private static final int MAX_DISMISSED      = 32;
    public static final JsonFields           jsonHelper       = new JsonFields();
    /**
     * Tickets must be exactly 64 lowercase hex chars; aliases, envelope IDs, lease IDs and lease
     * owners must be exactly 32 (hex32Pattern).
     */
    public static final CompiledRegex ticketPattern   =
            new CompiledRegex("^[0-9a-f]{64}$");
    public static final CompiledRegex hex32Pattern    =
            new CompiledRegex("^[0-9a-f]{32}$");
    /**
     * Shared static instance; this class never reads it directly.
     */
    public static final SecureRandom secureRandom      = new SecureRandom();
    /**
     * Root keys allowed per stored version: v1 documents have no dismissed list, while v2 and v3
     * must have all four keys.
     */
    public static final Set<String> v1RootKeys       =
            SetsKt.setOf(new String[]{"v", "prepared", "opened"});
    public static final Set<String> v2RootKeys       =
            SetsKt.setOf(new String[]{"v", "prepared", "opened", "dismissed"});
    /**
     * Exact key sets for each record type, checked with hasExactKeys. The WithJournal variants add
     * journalEventAlias and are used only when the stored version is 3, which is the version
     * persistState always writes.
     */
    public static final Set<String> preparedKeys     =
            SetsKt.setOf(new String[]{"ticket", "notificationId", "payload", "ownerAlias",
                    "eventAlias", "notificationKeyAlias",
                    "presentationRevision", "createdAtMs", "state",
                    "committedAtMs"});
    public static final Set<String> preparedKeysWithJournal =
            SetsKt.plus(
                    preparedKeys, "journalEventAlias");
    public static final Set<String> openedKeys       =
            SetsKt.setOf(new String[]{"envelopeId", "payload", "ownerAlias", "eventAlias",
                    "notificationKeyAlias", "presentationRevision",
                    "capturedAtMs", "state", "leaseId", "leasedAtMs", "leaseOwner"});
    public static final Set<String> openedKeysWithJournal =
            SetsKt.plus(
                    openedKeys, "journalEventAlias");
    public static final Set<String> dismissedKeys    =
            SetsKt.setOf(new String[]{"envelopeId", "notificationId", "ownerAlias", "eventAlias",
                    "notificationKeyAlias", "presentationRevision",
                    "capturedAtMs", "state", "leaseId", "leasedAtMs", "leaseOwner"});
    public static final Set<String> dismissedKeysWithJournal =
            SetsKt.plus(
                    dismissedKeys, "journalEventAlias");

    /**
     * Preferences opened from the application context in MODE_PRIVATE, so the journal does not
     * hold on to the caller's Context.
     */
    public final SharedPreferences prefs;

    /**
     * Guards every load-modify-persist sequence in the public operations. loadState, persistState
     * and persistIfChanged take no lock themselves, so callers must already hold it.
     */
    public final Object lock = new Object();
    public final za.a_2 clock;
    /**
     * Called with a length and expected to return a hex string; generateUniqueId checks every
     * result against a pattern before using it.
     */
    public final ActionCallback                    randomHexSource;

    public NotificationJournal(Context context) {
        this.clock = CurrentTimeMillisCall.CURRENT_TIME_MILLIS;
        // Binds randomHexSource to JsonFields.secureRandomHex(int) on the shared jsonHelper
        // instance.
        this.randomHexSource = new FunctionReferenceGroup(1, jsonHelper,
                JsonFields.class, "secureRandomHex",
                "secureRandomHex(I)Ljava/lang/String;", 0, 0, 5);
        this.prefs = context.getApplicationContext().getSharedPreferences(
                "peltatro_local_notification_open_v1", Context.MODE_PRIVATE);
    }

    /**
     * Checks a request before anything is stored. The notification ID must pass isNegativeInRange,
     * the payload must parse as a route, all four aliases must be 32 hex chars and the revision
     * must be at least 1; any failure returns false.
     */
    public static boolean isValidPrepareRequest(OpenPreparation request) {
        if (!JsonFields.isNegativeInRange(request.notificationId)
                || NotificationRouteParser.parseRoute(request.payload) == null
                || !hex32Pattern.matches(request.ownerAlias)
                || !hex32Pattern.matches(request.eventAlias)
                || !hex32Pattern.matches(request.journalEventAlias)
                || !hex32Pattern.matches(request.notificationKeyAlias)
                || request.presentationRevision <= 0) {
            return false;
        }
        return true;
    }

    /**
     * Removes the prepared records that the NotificationPredicate built from the ID matches, and
     * reports whether the store ends up consistent with that removal.
     */
    public final boolean clearNotification(int notificationId) {
        synchronized (lock) {
            if (!JsonFields.isNegativeInRange(notificationId)) return false;
            long now = ((Number)clock.invoke()).longValue();
            LoadedState loaded = loadState(now);
            // removeMatching reports whether anything was removed; that result and the load's
            // dirty flag together decide whether a write is needed.
            boolean present = ListFilters.removeMatching(
                    loaded.state.prepared, new NotificationPredicate(notificationId, 1));
            // Nothing removed and nothing to normalise means nothing to write, so success is
            // reported without touching preferences.
            if (!present && !loaded.dirty) return true;
            return persistState(loaded.state);
        }
    }

    /**
     * Turns a prepared ticket into a pending opened envelope. REJECTED means the ticket can never
     * be committed. RETRY means the attempt failed but the stored state was left as it was,
     * including when a write fails after an in-memory change. PERSISTED means the new envelope is
     * saved.
     */
    public final PersistOutcome commitPrepared(
            int notificationId, String ticket, LambdaDispatcher ownerMatch) {
        synchronized (lock) {
            // A malformed ID or ticket is rejected before any load, so no normalisation write
            // happens on this path.
            if (!JsonFields.isNegativeInRange(notificationId)
                    || !ticketPattern.matches(ticket)) {
                return PersistOutcome.REJECTED;
            }
            long now = ((Number)clock.invoke()).longValue();
            LoadedState loaded = loadState(now);
            PreparedRecord expected = null;
            for (PreparedRecord r : loaded.state.prepared) {
                if (r.ticket.equals(ticket)) { expected = r; break; }
            }
            // The ticket is missing, or it belongs to another notification. Only cleanup from the
            // load is written; if that write fails the answer is RETRY so the caller does not act
            // on a state that was never saved.
            if (expected == null || expected.notificationId != notificationId) {
                return persistIfChanged(loaded)
                        ? PersistOutcome.REJECTED
                        : PersistOutcome.RETRY;
            }
            // Supersession check: another committed record for the same notification and owner
            // with a higher revision makes this ticket stale. For example, a committed revision 5
            // beats this ticket's revision 3, so the ticket is dropped and REJECTED.
            for (PreparedRecord record : loaded.state.prepared) {
                if (!record.ticket.equals(expected.ticket)
                        && record.notificationId == expected.notificationId
                        && Objects.equals(record.ownerAlias, expected.ownerAlias)
                        && record.state.equals("committed")
                        && record.presentationRevision
                        > expected.presentationRevision) {
                    final PreparedRecord exp = expected;
                    ListFilters.removeMatching(loaded.state.prepared,
                            new RecordMatcher(exp, 0));
                    return persistState(loaded.state)
                            ? PersistOutcome.REJECTED
                            : PersistOutcome.RETRY;
                }
            }
            // The caller's ownerMatch decides whether the ticket's owner is still acceptable. A
            // throw or a non-Boolean result yields RETRY with nothing written, so the ticket stays
            // stored for a later attempt.
            boolean ownerAccepted;
            try {
                ownerAccepted = (Boolean) ownerMatch.invoke(expected.ownerAlias);
            } catch (Throwable ignored) {
                return PersistOutcome.RETRY;
            }
            // Owner refused: the ticket is removed permanently and the outcome is REJECTED,
            // provided the removal is saved.
            if (!ownerAccepted) {
                final PreparedRecord exp = expected;
                ListFilters.removeMatching(loaded.state.prepared,
                        new RecordMatcher(exp, 1));
                return persistState(loaded.state)
                        ? PersistOutcome.REJECTED
                        : PersistOutcome.RETRY;
            }
            // The opened list is full at 16 entries, so the ticket is dropped instead of growing
            // the list past the cap that loadState enforces.
            if (loaded.state.opened.size() >= CAPACITY) {
                final PreparedRecord exp = expected;
                ListFilters.removeMatching(loaded.state.prepared,
                        new RecordMatcher(exp, 4));
                return persistState(loaded.state)
                        ? PersistOutcome.REJECTED
                        : PersistOutcome.RETRY;
            }
            // Collects existing envelope IDs so the new one cannot collide; uniqueness is needed
            // because loadState drops repeated envelope IDs.
            LinkedHashSet<String> envelopeIds = new LinkedHashSet<>();
            for (OpenedRecord opened : loaded.state.opened) {
                envelopeIds.add(opened.envelopeId);
            }
            // A 16-length request must match the 32-hex-char pattern. A null after eight failed
            // attempts returns RETRY without writing.
            String envelopeId = generateUniqueId(16, envelopeIds, hex32Pattern);
            if (envelopeId == null) return PersistOutcome.RETRY;
            // The new envelope copies the ticket's data, takes now as its capture time, and starts
            // pending with blank lease fields and a lease time of 0, which is the only pending
            // shape loadState accepts.
            loaded.state.opened.add(new OpenedRecord(
                    envelopeId, expected.payload, expected.ownerAlias,
                    expected.eventAlias, expected.journalEventAlias,
                    expected.notificationKeyAlias, expected.presentationRevision,
                    now, "pending", "", 0L, ""));
            final PreparedRecord exp2 = expected;
            ListFilters.removeMatching(loaded.state.prepared,
                    new RecordMatcher(exp2, 4));
            // The opened entry and the ticket's removal go into a single write, so after a
            // successful commit the ticket and its envelope are never both stored.
            return persistState(loaded.state)
                    ? PersistOutcome.PERSISTED
                    : PersistOutcome.RETRY;
        }
    }

    /**
     * Returns true only if the ticket was found, was not superseded, and the resulting state was
     * saved. A non-null expectedNotificationId adds a check that the ticket belongs to that
     * notification.
     */
    public final boolean discardPrepared(Integer expectedNotificationId,
                                         String ticket) {
        synchronized (lock) {
            if (!ticketPattern.matches(ticket)) return false;
            // A null expectedNotificationId skips the notification check entirely.
            if (expectedNotificationId != null
                    && !JsonFields.isNegativeInRange(expectedNotificationId)) {
                return false;
            }
            long now = ((Number)clock.invoke()).longValue();
            LoadedState loaded = loadState(now);
            int expectedIndex = -1;
            ArrayList<PreparedRecord> prepared = loaded.state.prepared;
            for (int i = 0, n = prepared.size(); i < n; i++) {
                if (prepared.get(i).ticket.equals(ticket)) { expectedIndex = i; break; }
            }
            // Unknown ticket: load cleanup is still written, but the call reports false whatever
            // the write result.
            if (expectedIndex < 0) {
                persistIfChanged(loaded);
                return false;
            }
            PreparedRecord expected = loaded.state.prepared.get(expectedIndex);
            // On a notification mismatch the method returns before any write, so cleanup from this
            // load stays unsaved until a later call.
            if (expectedNotificationId != null
                    && expected.notificationId != expectedNotificationId) {
                return false;
            }
            // Same supersession rule as in commitPrepared: a newer committed revision for the same
            // notification and owner drops this ticket, and the result is false.
            for (PreparedRecord record : loaded.state.prepared) {
                if (!record.ticket.equals(ticket)
                        && record.notificationId == expected.notificationId
                        && Objects.equals(record.ownerAlias, expected.ownerAlias)
                        && record.state.equals("committed")
                        && record.presentationRevision
                        > expected.presentationRevision) {
                    loaded.state.prepared.remove(expectedIndex);
                    persistState(loaded.state);
                    return false;
                }
            }
            // The ticket's slot is replaced in place with PreparedRecord.commit(expected, now), so
            // later supersession checks see it as committed at now.
            loaded.state.prepared.set(expectedIndex, PreparedRecord.commit(expected, now));
            final PreparedRecord exp = expected;
            final String t = ticket;
            // Removes the entries matched by the WorkLambda built from the ticket and the
            // pre-commit record, then writes the result once.
            ListFilters.removeMatching(loaded.state.prepared,
                    new WorkLambda(13, t, exp));
            return persistState(loaded.state);
        }
    }

    /**
     * Writes any pending cleanup first, and reports false when that write fails, so a true answer
     * always reflects saved state.
     */
    public final boolean hasDismissedEntries() {
        synchronized (lock) {
            LoadedState loaded = loadState(((Number)clock.invoke()).longValue());
            if (!persistIfChanged(loaded)) return false;
            return !loaded.state.dismissed.isEmpty();
        }
    }

    /**
     * Same pattern for the opened list: false when there are no opened entries or when the cleanup
     * write fails.
     */
    public final boolean hasOpenedEntries() {
        synchronized (lock) {
            LoadedState loaded = loadState(((Number)clock.invoke()).longValue());
            if (!persistIfChanged(loaded)) return false;
            return !loaded.state.opened.isEmpty();
        }
    }

    // Invalid or duplicate entries are dropped and the state is flagged for rewriting.
    public final LoadedState loadState(long now) {
        // A missing key is an empty store that needs no write. Every structural failure below
        // instead returns an empty store marked dirty, so the next save replaces the unreadable
        // document.
        String raw = prefs.getString(STATE_KEY, null);
        if (raw == null) return new LoadedState(new StoreState(), false);
        // Oversized text is not parsed at all; for example, 300000 chars exceeds the 262144 limit
        // and yields an empty, dirty state.
        if (raw.length() > MAX_STATE_BYTES) {
            return new LoadedState(new StoreState(), true);
        }
        JSONObject decoded;
        try { decoded = new JSONObject(raw); }
        catch (Throwable ignored) {
            return new LoadedState(new StoreState(), true);
        }
        // Only versions 1, 2 and 3 are accepted. Versions 2 and 3 share root keys and differ only
        // in whether records carry journalEventAlias.
        Long version = JsonFields.optLongOrNull(decoded, "v");
        Set<String> rootKeys;
        if (version != null && version == 1L) rootKeys = v1RootKeys;
        else if ((version != null && version == 2L)
                || (version != null && version == 3L)) rootKeys = v2RootKeys;
        else return new LoadedState(new StoreState(), true);
        if (!JsonFields.hasExactKeys(decoded, rootKeys)) {
            return new LoadedState(new StoreState(), true);
        }
        Object preparedObj = decoded.opt("prepared");
        JSONArray preparedArray =
                (preparedObj instanceof JSONArray) ? (JSONArray) preparedObj : null;
        if (preparedArray == null) return new LoadedState(new StoreState(), true);
        Object openedObj = decoded.opt("opened");
        JSONArray openedArray =
                (openedObj instanceof JSONArray) ? (JSONArray) openedObj : null;
        if (openedArray == null) return new LoadedState(new StoreState(), true);
        JSONArray dismissedArray;
        // A v1 document has no dismissed list, so an empty array is used in its place.
        if (version != null && version == 1L) {
            dismissedArray = new JSONArray();
        } else {
            Object dismissedObj = decoded.opt("dismissed");
            dismissedArray = (dismissedObj instanceof JSONArray)
                    ? (JSONArray) dismissedObj : null;
            if (dismissedArray == null) return new LoadedState(new StoreState(), true);
        }
        // Anything other than v3 is marked for rewriting, because persistState always emits v3; a
        // v2 document is therefore upgraded on the next save.
        boolean requiresCanonicalWrite =
                !(version != null && version == 3L);

        ArrayList<PreparedRecord> preparedRecords = new ArrayList<>();
        Set<String> seenTickets = new LinkedHashSet<>();
        for (int i = 0, len = preparedArray.length(); i < len; i++) {
            Object raw2 = preparedArray.opt(i);
            JSONObject value = (raw2 instanceof JSONObject) ? (JSONObject) raw2 : null;
            PreparedRecord record = null;
            String t, payload, owner, event, key, state;
            String journalEvent = null;
            Long notificationId, revision, created, committed;
            // Each check assigns a field as it passes, so the first failure stops evaluation and
            // leaves record null. The long ID is range-checked before intValue so that, for
            // example, 4294967295 cannot wrap to -1. A prepared entry must have committedAtMs 0,
            // and a committed entry must have committedAtMs at or after createdAtMs and within
            // clock skew of now. A v3 journalEventAlias may be JSON null, which leaves
            // journalEvent null.
            if (value != null
                    && JsonFields.hasExactKeys(value, isV3(version)
                            ? preparedKeysWithJournal : preparedKeys)
                    && (t = JsonFields.optStringOrNull(value, "ticket")) != null
                    && ticketPattern.matches(t)
                    && (notificationId = JsonFields.optLongOrNull(value, "notificationId")) != null
                    && -2147483648L <= notificationId && notificationId < 2147483648L
                    && JsonFields.isNegativeInRange(notificationId.intValue())
                    && (payload = JsonFields.optStringOrNull(value, "payload")) != null
                    && NotificationRouteParser.parseRoute(payload) != null
                    && (owner = JsonFields.optStringOrNull(value, "ownerAlias")) != null
                    && hex32Pattern.matches(owner)
                    && (event = JsonFields.optStringOrNull(value, "eventAlias")) != null
                    && hex32Pattern.matches(event)
                    && (!isV3(version) || value.isNull("journalEventAlias")
                    || ((journalEvent = JsonFields.optStringOrNull(value, "journalEventAlias")) != null
                    && hex32Pattern.matches(journalEvent)))
                    && (key = JsonFields.optStringOrNull(value, "notificationKeyAlias")) != null
                    && hex32Pattern.matches(key)
                    && (revision = JsonFields.optLongOrNull(value, "presentationRevision")) != null
                    && revision > 0L
                    && (created = JsonFields.optLongOrNull(value, "createdAtMs")) != null
                    && JsonFields.isWithinClockSkew(created, now)
                    && (state = JsonFields.optStringOrNull(value, "state")) != null
                    && (state.equals("prepared") || state.equals("committed"))
                    && (committed = JsonFields.optLongOrNull(value, "committedAtMs")) != null
                    && ((!state.equals("prepared") || committed == 0L)
                    && (!state.equals("committed") || committed >= created))
                    && (state.equals("prepared")
                    || JsonFields.isWithinClockSkew(committed, now))) {
                record = new PreparedRecord(t, notificationId.intValue(), payload, owner, event,
                        journalEvent, key, revision, created, state, committed);
            }
            // seenTickets.add returns false for a repeated ticket, so only the first occurrence is
            // kept; a rejected or repeated entry marks the state for rewriting.
            if (record != null && seenTickets.add(record.ticket)) {
                preparedRecords.add(record);
            } else {
                requiresCanonicalWrite = true;
            }
        }
        // A list over its cap is wholly discarded, for example 33 prepared entries become none.
        if (preparedRecords.size() > MAX_PREPARED) {
            preparedRecords.clear();
            requiresCanonicalWrite = true;
        }

        ArrayList<OpenedRecord> openedRecords = new ArrayList<>();
        Set<String> seenEnvelopes = new LinkedHashSet<>();
        for (int i = 0, len = openedArray.length(); i < len; i++) {
            Object raw2 = openedArray.opt(i);
            JSONObject value = (raw2 instanceof JSONObject) ? (JSONObject) raw2 : null;
            OpenedSnapshot snapshot = null;
            String envelopeId, payload, owner, event, key, state;
            String journalEvent = null;
            Long revision, captured, leasedAt;
            // Opened entries follow the prepared checks, except that they have no notification ID,
            // capture time replaces creation time, and the state must be pending or leased.
            if (value != null
                    && JsonFields.hasExactKeys(value, isV3(version)
                            ? openedKeysWithJournal : openedKeys)
                    && (envelopeId = JsonFields.optStringOrNull(value, "envelopeId")) != null
                    && hex32Pattern.matches(envelopeId)
                    && (payload = JsonFields.optStringOrNull(value, "payload")) != null
                    && NotificationRouteParser.parseRoute(payload) != null
                    && (owner = JsonFields.optStringOrNull(value, "ownerAlias")) != null
                    && hex32Pattern.matches(owner)
                    && (event = JsonFields.optStringOrNull(value, "eventAlias")) != null
                    && hex32Pattern.matches(event)
                    && (!isV3(version) || value.isNull("journalEventAlias")
                    || ((journalEvent = JsonFields.optStringOrNull(value, "journalEventAlias")) != null
                    && hex32Pattern.matches(journalEvent)))
                    && (key = JsonFields.optStringOrNull(value, "notificationKeyAlias")) != null
                    && hex32Pattern.matches(key)
                    && (revision = JsonFields.optLongOrNull(value, "presentationRevision")) != null
                    && revision > 0L
                    && (captured = JsonFields.optLongOrNull(value, "capturedAtMs")) != null
                    && JsonFields.isWithinClockSkew(captured, now)
                    && (state = JsonFields.optStringOrNull(value, "state")) != null
                    && (state.equals("pending") || state.equals("leased"))) {
                // The lease fields are read separately because their valid shape depends on state;
                // any null lease field leaves snapshot null and the entry is dropped.
                String leaseId = JsonFields.optStringOrNull(value, "leaseId");
                if (leaseId != null
                        && (leasedAt = JsonFields.optLongOrNull(value, "leasedAtMs")) != null) {
                    String leaseOwner = JsonFields.optStringOrNull(value, "leaseOwner");
                    if (leaseOwner != null) {
                        OpenedRecord record = new OpenedRecord(envelopeId, payload, owner,
                                event, journalEvent, key, revision, captured,
                                state, leaseId, leasedAt, leaseOwner);
                        // Pending entries are kept only with blank lease ID and owner and a lease
                        // time of 0. Leased entries need 32-hex lease ID and owner, and a lease
                        // time no earlier than capture and no more than 300000 ms after now, with
                        // the sum clamped to Long.MAX_VALUE to avoid overflow.
                        if (state.equals("pending")) {
                            if (leaseId.isEmpty() && leasedAt == 0L
                                    && leaseOwner.isEmpty()) {
                                snapshot = new OpenedSnapshot(record, false);
                            }
                        } else if (hex32Pattern.matches(leaseId)
                                && hex32Pattern.matches(leaseOwner)
                                && leasedAt >= captured
                                && leasedAt <= ((now <= Long.MAX_VALUE - 300_000L) ? now + 300_000L : Long.MAX_VALUE)) {
                            // Leases older than one minute go back to pending
                            long cutoff = (now >= Long.MIN_VALUE + 60_000L) ? now - 60_000L : Long.MIN_VALUE;
                            // With now = 1000000 the cutoff is 940000, so a lease taken at 930000
                            // is reset and marked dirty, while one taken at 950000 is kept as is.
                            if (leasedAt < cutoff) {
                                snapshot = new OpenedSnapshot(record.markPending(), true);
                            } else {
                                snapshot = new OpenedSnapshot(record, false);
                            }
                        }
                    }
                }
            }
            // Keeps the first entry for each envelope ID. An expired lease reset via
            // snapshot.dirty also forces a rewrite, so the reset is saved.
            if (snapshot != null && seenEnvelopes.add(snapshot.record.envelopeId)) {
                openedRecords.add(snapshot.record);
                requiresCanonicalWrite = requiresCanonicalWrite || snapshot.dirty;
            } else {
                requiresCanonicalWrite = true;
            }
        }
        // Same all-or-nothing cap for opened entries, here 16.
        if (openedRecords.size() > CAPACITY) {
            openedRecords.clear();
            requiresCanonicalWrite = true;
        }

        ArrayList<DismissedRecord> dismissedRecords = new ArrayList<>();
        Set<String> seenDismissed = new LinkedHashSet<>();
        for (int i = 0, len = dismissedArray.length(); i < len; i++) {
            Object raw2 = dismissedArray.opt(i);
            JSONObject value = (raw2 instanceof JSONObject) ? (JSONObject) raw2 : null;
            DismissedSnapshot snapshot = null;
            String envelopeId, state, owner, event, key;
            String journalEvent = null;
            Long notificationId;
            Long revision, captured, leasedAt;
            // Dismissed entries pass the same checks as opened ones but carry a notification ID,
            // with the same wrap-proof range check, instead of a payload.
            if (value != null
                    && JsonFields.hasExactKeys(value,
                    isV3(version) ? dismissedKeysWithJournal : dismissedKeys)
                    && (envelopeId = JsonFields.optStringOrNull(value, "envelopeId")) != null
                    && hex32Pattern.matches(envelopeId)
                    && (notificationId = JsonFields.optLongOrNull(value, "notificationId")) != null
                    && -2147483648L <= notificationId && notificationId < 2147483648L
                    && JsonFields.isNegativeInRange(notificationId.intValue())
                    && (owner = JsonFields.optStringOrNull(value, "ownerAlias")) != null
                    && hex32Pattern.matches(owner)
                    && (event = JsonFields.optStringOrNull(value, "eventAlias")) != null
                    && hex32Pattern.matches(event)
                    && (!isV3(version) || value.isNull("journalEventAlias")
                    || ((journalEvent = JsonFields.optStringOrNull(value, "journalEventAlias")) != null
                    && hex32Pattern.matches(journalEvent)))
                    && (key = JsonFields.optStringOrNull(value, "notificationKeyAlias")) != null
                    && hex32Pattern.matches(key)
                    && (revision = JsonFields.optLongOrNull(value, "presentationRevision")) != null
                    && revision > 0L
                    && (captured = JsonFields.optLongOrNull(value, "capturedAtMs")) != null
                    && JsonFields.isWithinClockSkew(captured, now)
                    && (state = JsonFields.optStringOrNull(value, "state")) != null
                    && (state.equals("pending") || state.equals("leased"))) {
                String leaseId = JsonFields.optStringOrNull(value, "leaseId");
                if (leaseId != null
                        && (leasedAt = JsonFields.optLongOrNull(value, "leasedAtMs")) != null) {
                    String leaseOwner = JsonFields.optStringOrNull(value, "leaseOwner");
                    if (leaseOwner != null) {
                        DismissedRecord record = new DismissedRecord(envelopeId,
                                notificationId.intValue(), owner, event, journalEvent, key,
                                revision, captured, state, leaseId, leasedAt, leaseOwner);
                        // The lease shape rules and the one-minute reset match those for opened
                        // entries above.
                        if (state.equals("pending")) {
                            if (leaseId.isEmpty() && leasedAt == 0L
                                    && leaseOwner.isEmpty()) {
                                snapshot = new DismissedSnapshot(record, false);
                            }
                        } else if (hex32Pattern.matches(leaseId)
                                && hex32Pattern.matches(leaseOwner)
                                && leasedAt >= captured
                                && leasedAt <= ((now <= Long.MAX_VALUE - 300_000L) ? now + 300_000L : Long.MAX_VALUE)) {
                            // Same overflow-clamped cutoff: a lease older than 60000 ms before now
                            // returns to pending and marks the state dirty.
                            long cutoff = (now >= Long.MIN_VALUE + 60_000L) ? now - 60_000L : Long.MIN_VALUE;
                            if (leasedAt < cutoff) {
                                snapshot = new DismissedSnapshot(record.markPending(), true);
                            } else {
                                snapshot = new DismissedSnapshot(record, false);
                            }
                        }
                    }
                }
            }
            if (snapshot != null && seenDismissed.add(snapshot.record.envelopeId)) {
                dismissedRecords.add(snapshot.record);
                requiresCanonicalWrite = requiresCanonicalWrite || snapshot.dirty;
            } else {
                requiresCanonicalWrite = true;
            }
        }
        // Dismissed entries above 32 are cleared all together.
        if (dismissedRecords.size() > MAX_DISMISSED) {
            dismissedRecords.clear();
            requiresCanonicalWrite = true;
        }

        // The dirty flag tells callers whether writing this state back would change what is
        // stored.
        return new LoadedState(
                new StoreState(preparedRecords, openedRecords, dismissedRecords),
                requiresCanonicalWrite);
    }

    /**
     * Ends the lease on the head dismissed entry. Only index 0 is considered, so entries are
     * finished strictly in list order. remove drops the entry; otherwise it goes back to pending
     * for another consumer.
     */
    public final boolean finishDismissal(
            String expectedEnvelopeId, String expectedLeaseId, boolean remove) {
        synchronized (lock) {
            if (!hex32Pattern.matches(expectedEnvelopeId)
                    || !hex32Pattern.matches(expectedLeaseId)) return false;
            LoadedState loaded = loadState(((Number)clock.invoke()).longValue());
            StoreState state = loaded.state;
            DismissedRecord head = CollectionsKt.firstOrNull(state.dismissed);
            // An empty list or a head that is not leased means there is no lease to end; cleanup
            // is saved and the call reports false.
            if (head == null || !head.state.equals("leased")) {
                persistIfChanged(loaded); return false;
            }
            // Both the envelope and lease IDs must match, so a holder whose lease expired and was
            // given out again cannot finish the new holder's lease.
            if (!head.envelopeId.equals(expectedEnvelopeId)
                    || !head.leaseId.equals(expectedLeaseId)) {
                persistIfChanged(loaded); return false;
            }
            // Removing index 0 or replacing it with head.markPending() keeps the rest of the queue
            // in order.
            if (remove) state.dismissed.remove(0);
            else state.dismissed.set(0, head.markPending());
            return persistState(state);
        }
    }

    /**
     * Same head-only lease completion as finishDismissal, applied to the opened list.
     */
    public final boolean finishOpenedEnvelope(
            String expectedEnvelopeId, String expectedLeaseId, boolean remove) {
        synchronized (lock) {
            if (!hex32Pattern.matches(expectedEnvelopeId)
                    || !hex32Pattern.matches(expectedLeaseId)) return false;
            LoadedState loaded = loadState(((Number)clock.invoke()).longValue());
            StoreState state = loaded.state;
            OpenedRecord head = CollectionsKt.firstOrNull(state.opened);
            if (head == null || !head.state.equals("leased")) {
                persistIfChanged(loaded); return false;
            }
            if (!head.envelopeId.equals(expectedEnvelopeId)
                    || !head.leaseId.equals(expectedLeaseId)) {
                persistIfChanged(loaded); return false;
            }
            if (remove) state.opened.remove(0);
            else state.opened.set(0, head.markPending());
            return persistState(state);
        }
    }

    /**
     * Only v3 documents carry journalEventAlias on each record.
     */
    private static boolean isV3(Long version) {
        return version != null && version == 3L;
    }

    /**
     * Serializes the whole state as v3, writing journalEventAlias as JSON null when it is absent
     * so that loadState's isNull branch accepts it. It returns false without writing when the text
     * exceeds the size cap, and otherwise returns the synchronous commit() result.
     */
    public final boolean persistState(StoreState state) {
        try {
            JSONObject encoded = new JSONObject();
            // The version is fixed at 3, which matches the requiresCanonicalWrite test in
            // loadState, so a freshly written state loads as clean.
            encoded.put("v", 3);
            JSONArray preparedEntries = new JSONArray();
            for (PreparedRecord record : state.prepared) {
                JSONObject value = new JSONObject()
                        .put("ticket", record.ticket)
                        .put("notificationId", record.notificationId)
                        .put("payload", record.payload)
                        .put("ownerAlias", record.ownerAlias)
                        .put("eventAlias", record.eventAlias)
                        .put("journalEventAlias", record.journalEventAlias != null ? record.journalEventAlias : JSONObject.NULL)
                        .put("notificationKeyAlias", record.notificationKeyAlias)
                        .put("presentationRevision", record.presentationRevision)
                        .put("createdAtMs", record.createdAtMs)
                        .put("state", record.state)
                        .put("committedAtMs", record.committedAtMs);
                preparedEntries.put(value);
            }
            encoded.put("prepared", preparedEntries);
            JSONArray openedEntries = new JSONArray();
            for (OpenedRecord record : state.opened) {
                JSONObject value = new JSONObject()
                        .put("envelopeId", record.envelopeId)
                        .put("payload", record.payload)
                        .put("ownerAlias", record.ownerAlias)
                        .put("eventAlias", record.eventAlias)
                        .put("journalEventAlias", record.journalEventAlias != null ? record.journalEventAlias : JSONObject.NULL)
                        .put("notificationKeyAlias", record.notificationKeyAlias)
                        .put("presentationRevision", record.presentationRevision)
                        .put("capturedAtMs", record.capturedAtMs)
                        .put("state", record.state)
                        .put("leaseId", record.leaseId)
                        .put("leasedAtMs", record.leasedAtMs)
                        .put("leaseOwner", record.leaseOwner);
                openedEntries.put(value);
            }
            encoded.put("opened", openedEntries);
            JSONArray dismissedEntries = new JSONArray();
            for (DismissedRecord record : state.dismissed) {
                JSONObject value = new JSONObject()
                        .put("envelopeId", record.envelopeId)
                        .put("notificationId", record.notificationId)
                        .put("ownerAlias", record.ownerAlias)
                        .put("eventAlias", record.eventAlias)
                        .put("journalEventAlias", record.journalEventAlias != null ? record.journalEventAlias : JSONObject.NULL)
                        .put("notificationKeyAlias", record.notificationKeyAlias)
                        .put("presentationRevision", record.presentationRevision)
                        .put("capturedAtMs", record.capturedAtMs)
                        .put("state", record.state)
                        .put("leaseId", record.leaseId)
                        .put("leasedAtMs", record.leasedAtMs)
                        .put("leaseOwner", record.leaseOwner);
                dismissedEntries.put(value);
            }
            encoded.put("dismissed", dismissedEntries);
            String raw = encoded.toString();
            // Refusing to write an oversized document keeps the stored copy loadable, since
            // loadState would otherwise discard it as too large.
            if (raw.length() > MAX_STATE_BYTES) return false;
            // commit() blocks until the write finishes and reports its success, which the
            // PersistOutcome and boolean results depend on.
            return prefs.edit().putString(STATE_KEY, raw).commit();
        } catch (JSONException e) {
            // Rethrown as is, without wrapping
            throw NotificationJournal.<RuntimeException>sneakyThrow(e);
        }
    }

    /**
     * Writes only when loadState flagged the state. A clean state counts as a successful write.
     */
    public final boolean persistIfChanged(LoadedState loaded) {
        if (!loaded.dirty) return true;
        return persistState(loaded.state);
    }

    /**
     * Stores a new prepared ticket for a valid request. It returns null on invalid input, a clock
     * value at or below 0, a full list of 32 entries, failed ID generation or a failed write. The
     * returned token is the ticket with a fixed prefix.
     */
    public final LocalNotificationOpenPreparedTicket
    prepare(OpenPreparation request) {
        synchronized (lock) {
            if (!isValidPrepareRequest(request)) return null;
            long now = ((Number)clock.invoke()).longValue();
            // A positive creation time is needed because committed tickets require committedAtMs
            // at or after createdAtMs, and createdAtMs must pass the clock-skew check on load.
            if (now <= 0) return null;
            LoadedState loaded = loadState(now);
            // At the cap, only pending cleanup is written and no ticket is issued.
            if (loaded.state.prepared.size() >= MAX_PREPARED) {
                persistIfChanged(loaded); return null;
            }
            LinkedHashSet<String> tickets = new LinkedHashSet<>();
            for (PreparedRecord record : loaded.state.prepared) {
                tickets.add(record.ticket);
            }
            // A 32-length request must match the 64-hex-char ticket pattern and be unused among
            // current tickets.
            String ticket = generateUniqueId(32, tickets, ticketPattern);
            if (ticket == null) return null;
            // New tickets start as prepared with committedAtMs 0, which is the only pairing
            // loadState accepts for that state.
            loaded.state.prepared.add(new PreparedRecord(
                    ticket, request.notificationId, request.payload,
                    request.ownerAlias, request.eventAlias, request.journalEventAlias,
                    request.notificationKeyAlias, request.presentationRevision,
                    now, "prepared", 0L));
            if (!persistState(loaded.state)) return null;
            return new LocalNotificationOpenPreparedTicket(ticket, "qlno1:" + ticket);
        }
    }

    /**
     * Passes every opened and dismissed entry through LeaseReleaseOperator for the given owner. A
     * malformed owner does nothing at all, not even a cleanup write.
     */
    public final void releaseLeases(String leaseOwner) {
        synchronized (lock) {
            if (!hex32Pattern.matches(leaseOwner)) return;
            LoadedState loaded = loadState(((Number)clock.invoke()).longValue());
            // The flag is shared with both operators and starts at loaded.dirty, so a load that
            // needs rewriting is saved even when no entry changes. The write result is not
            // reported.
            Ref.BooleanRef changed = new Ref.BooleanRef();
            changed.element = loaded.dirty;
            loaded.state.opened.replaceAll(
                    new LeaseReleaseOperator(leaseOwner, changed, 0));
            loaded.state.dismissed.replaceAll(
                    new LeaseReleaseOperator(leaseOwner, changed, 1));
            if (changed.element) persistState(loaded.state);
        }
    }

    /**
     * Removes the prepared entries the TicketPredicate matches for this ticket. It returns false
     * when nothing was removed, after saving any cleanup, or when the write fails.
     */
    public final boolean cancelPrepared(String ticket) {
        synchronized (lock) {
            if (!ticketPattern.matches(ticket)) return false;
            LoadedState loaded = loadState(((Number)clock.invoke()).longValue());
            boolean removed = ListFilters.removeMatching(
                    loaded.state.prepared, new TicketPredicate(ticket, 18));
            if (!removed) { persistIfChanged(loaded); return false; }
            return persistState(loaded.state);
        }
    }

    /**
     * Makes up to eight attempts to draw a candidate of the requested length that matches the
     * pattern and is not already used, and returns null when all eight fail.
     */
    public final String generateUniqueId(int size, LinkedHashSet<String> usedIds,
                                         CompiledRegex pattern) {
        // A candidate that fails the pattern, as well as a used one, counts as an attempt, so the
        // loop always ends.
        for (int attempt = 0; attempt < 8; attempt++) {
            String candidate = (String) randomHexSource.invoke(size);
            if (pattern.matches(candidate)) {
                if (!usedIds.contains(candidate)) {
                    return candidate;
                }
            }
        }
        return null;
    }

    /**
     * Throws a checked exception from a method that does not declare it: the unchecked cast lets
     * the JSONException leave persistState unwrapped, and the declared return type allows call
     * sites to write it as a throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
