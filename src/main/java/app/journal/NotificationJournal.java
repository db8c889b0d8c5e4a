package app.journal;

import V9.r_2;
import kotlin.io.CloseableKt;
import app.async.NamedThreadFactory;
import app.dispatch.TaskDispatcher;
import app.notification.LocalNotificationManager;
import app.notification.NotificationEvent;
import app.notification.JournalEvent;
import app.support.ValueSupplier;
import app.util.compat.LambdaDispatcher;
import app.work.store.TicketPredicate;

import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class NotificationJournal {
    public static volatile ChannelBinding currentOwner;
    public static long sequence;
    public static final Set authFields;
    public static final LinkedHashSet actionFields;
    public static final LinkedHashSet claimFields;
    public static final LinkedHashSet snapshotFields;
    public static final LinkedHashSet snapshotTokenFields;
    public static final Set leaseFields;
    public static final LinkedHashSet terminalLeaseFields;
    public static final Set eventOwnerFields;
    public static final Regex EVENT_ID_PATTERN;
    public static final Regex ORDINARY_KEY_PATTERN;
    public static final Regex SYSTEM_KEY_PATTERN;
    public static final Regex FRIEND_KEY_PATTERN;
    public static final Regex FRIEND_REQUEST_KEY_PATTERN;
    public static final Regex RTC_PRIVATE_SETUP_PATTERN;
    public static final Regex RTC_GROUP_SETUP_PATTERN;
    public static final Regex RTC_PRIVATE_KEY_PATTERN;
    public static final Regex RTC_GROUP_KEY_PATTERN;
    public static final Set notificationScopes;
    public static final Set recoveryScopes;
    public static final Regex OWNER_ALIAS_PATTERN;
    public static final Regex EVENT_ALIAS_PATTERN;
    public static final Regex keyFingerprintPattern;
    public static final Regex authFingerprintPattern;
    public static final Regex CLAIM_ID_PATTERN;
    public static final Regex SESSION_ID_PATTERN;
    public static final Set terminalPresentationStates;
    public static final Set cancelStates;
    public static final LinkedHashSet allPhases;
    public static final Set slotPresentationStates;
    public static final String[] JOURNAL_RECORD_COLUMNS;
    public static final SecureRandom SECURE_RANDOM;
    public static final Lazy keyCheckValue$delegate;
    public static final Handler MAIN_HANDLER;
    public static final ExecutorService EXECUTOR;
    public static final Object stateLock;
    public static final Object journalLock;
    public static final Object identityLock;

    static {
        authFields = new LinkedHashSet<>(Arrays.asList("userId", "authEpoch", "authSessionId"));
        LinkedHashSet actions = new LinkedHashSet(authFields);
        actions.addAll(Arrays.asList("eventId", "businessMessageId", "notificationKey", "presentationRevision", "action", "expiresAtMs"));
        actionFields = actions;
        LinkedHashSet claims = new LinkedHashSet(actionFields);
        claims.add("claimId");
        claimFields = claims;
        LinkedHashSet snapshot = new LinkedHashSet(authFields);
        snapshot.addAll(Arrays.asList("scope", "eventIds"));
        snapshotFields = snapshot;
        LinkedHashSet snapshotToken = new LinkedHashSet(snapshotFields);
        snapshotToken.add("snapshotToken");
        snapshotTokenFields = snapshotToken;
        leaseFields = new LinkedHashSet<>(Arrays.asList("eventId", "ownerAlias", "leaseId"));
        LinkedHashSet terminalLease = new LinkedHashSet(leaseFields);
        terminalLease.add("terminal");
        terminalLeaseFields = terminalLease;
        eventOwnerFields = new LinkedHashSet<>(Arrays.asList("eventId", "ownerAlias"));
        EVENT_ID_PATTERN = new Regex("^(?:(?:private|group|friend):[1-9][0-9]*|[1-9][0-9]*|rtc-private:[1-9][0-9]*:setup|rtc-group:[1-9][0-9]*:setup:[A-Za-z0-9_-]{1,124})$");
        ORDINARY_KEY_PATTERN = new Regex("^(private|group):[1-9][0-9]*$");
        SYSTEM_KEY_PATTERN = new Regex("^[1-9][0-9]*$");
        FRIEND_KEY_PATTERN = new Regex("^friend:[1-9][0-9]*$");
        FRIEND_REQUEST_KEY_PATTERN = new Regex("^friend-requests:[1-9][0-9]*$");
        RTC_PRIVATE_SETUP_PATTERN = new Regex("^rtc-private:([1-9][0-9]*):setup$");
        RTC_GROUP_SETUP_PATTERN = new Regex("^rtc-group:([1-9][0-9]*):setup:[A-Za-z0-9_-]{1,124}$");
        RTC_PRIVATE_KEY_PATTERN = new Regex("^rtc-private:([1-9][0-9]*)$");
        RTC_GROUP_KEY_PATTERN = new Regex("^rtc-group:([1-9][0-9]*)$");
        notificationScopes = new LinkedHashSet<>(Arrays.asList("ordinary", "systemMessage", "friendRequest", "rtcPrivate", "rtcGroup"));
        recoveryScopes = new LinkedHashSet<>(Arrays.asList("systemMessage", "friendRequest"));
        OWNER_ALIAS_PATTERN = new Regex("^[0-9a-f]{32}$");
        EVENT_ALIAS_PATTERN = new Regex("^[0-9a-f]{32}$");
        keyFingerprintPattern = new Regex("^[0-9a-f]{64}$");
        authFingerprintPattern = new Regex("^[0-9a-f]{64}$");
        CLAIM_ID_PATTERN = new Regex("^[0-9a-f]{32}$");
        SESSION_ID_PATTERN = new Regex("^[0-9a-f]{32}$");
        terminalPresentationStates = new LinkedHashSet<>(Arrays.asList("displayed", "suppressed", "ambiguous"));
        cancelStates = new LinkedHashSet<>(Arrays.asList("cancelPending", "cancelled"));
        LinkedHashSet phases = new LinkedHashSet<>(Arrays.asList("queued", "leased", "presenting"));
        phases.addAll(terminalPresentationStates);
        phases.addAll(cancelStates);
        allPhases = phases;
        slotPresentationStates = new LinkedHashSet<>(Arrays.asList("desired", "presented", "presentationUnknown", "suppressed", "cancelPending", "cancelled", "expired"));
        JOURNAL_RECORD_COLUMNS = new String[]{
                "event_family", "presentation_revision", "action", "phase", "admitted_at_ms",
                "expires_at_ms", "attempts", "lease_id", "lease_until_ms",
                "process_id", "completed_at_ms", "clicked_at_ms", "dismissed_at_ms",
                "runtime_managed", "notification_key_alias", "envelope_fingerprint",
                "source_revision", "notification_id"
        };
        SECURE_RANDOM = new SecureRandom();
        keyCheckValue$delegate = LazyKt.lazy(new ValueSupplier(15));
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
        EXECUTOR = Executors.newSingleThreadExecutor(new NamedThreadFactory(4));
        stateLock = new Object();
        journalLock = new Object();
        identityLock = new Object();
    }

    public static String eventKey(String ownerAlias, String eventId) {
        return hmacDigest(16, "peltatro-notification-event-v1",
                ownerAlias + ":" + eventId);
    }

    public static Long toLong(Object obj) {
        if (obj instanceof Integer) {
            return (long) ((Number) obj).intValue();
        }
        if (obj instanceof Long) {
            return (Long) obj;
        }
        return null;
    }

    public static Map outcomeMap(String outcome) {
        return Collections.singletonMap("outcome", outcome);
    }

    public static OwnerInput parseAuthSession(MethodCall call, Set fields) {
        if (hasExactKeys(call, fields)) {
            Long userIdValue = toLong(call.argument("userId"));
            if (userIdValue != null) {
                long userId = userIdValue;
                Long authEpochValue = toLong(call.argument("authEpoch"));
                if (authEpochValue != null) {
                    long authEpoch = authEpochValue;
                    String epoch = (String) call.argument("authSessionId");
                    if (epoch != null && userId > 0 && authEpoch >= 0 && SESSION_ID_PATTERN.matches(epoch)) {
                        return new OwnerInput(userId, authEpoch, epoch);
                    }
                }
            }
        }
        return null;
    }

    public static void migrateSchema(SQLiteDatabase database, String fingerprint, boolean originReconfigure) {
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS journal_meta (meta_key TEXT PRIMARY KEY NOT NULL, meta_value TEXT NOT NULL)");
            database.execSQL("CREATE TABLE IF NOT EXISTS journal_record (owner_alias TEXT NOT NULL, event_alias TEXT NOT NULL, event_family TEXT NOT NULL, presentation_revision INTEGER NOT NULL, action TEXT NOT NULL, phase TEXT NOT NULL, admitted_at_ms INTEGER NOT NULL, expires_at_ms INTEGER NOT NULL, attempts INTEGER NOT NULL, lease_id TEXT, lease_until_ms INTEGER, process_id TEXT, completed_at_ms INTEGER, clicked_at_ms INTEGER, dismissed_at_ms INTEGER, runtime_managed INTEGER NOT NULL DEFAULT 0, notification_key_alias TEXT, envelope_fingerprint TEXT, source_revision INTEGER, notification_id INTEGER, PRIMARY KEY(owner_alias, event_alias))");
            LinkedHashMap<String, String> columns = new LinkedHashMap<>();
            columns.put("runtime_managed", "INTEGER NOT NULL DEFAULT 0");
            columns.put("notification_key_alias", "TEXT");
            columns.put("envelope_fingerprint", "TEXT");
            columns.put("source_revision", "INTEGER");
            columns.put("notification_id", "INTEGER");
            Cursor columnsCursor = database.rawQuery("PRAGMA table_info(journal_record)", null);
            LinkedHashSet<String> existingColumns;
            int namesColumn;
            try {
                namesColumn = columnsCursor.getColumnIndex("name");
                if (namesColumn < 0) {
                    throw new SQLiteDatabaseCorruptException("notification journal schema metadata is incomplete");
                }
                existingColumns = new LinkedHashSet<>();
                while (columnsCursor.moveToNext()) {
                    existingColumns.add(columnsCursor.getString(namesColumn));
                }
            } catch (Throwable throwable) {
                try {
                    throw throwable;
                } finally {
                    CloseableKt.closeFinally(columnsCursor, throwable);
                }
            }
            columnsCursor.close();
            for (Map.Entry<String, String> pair : columns.entrySet()) {
                String columnName = pair.getKey();
                String columnDefinition = pair.getValue();
                if (!existingColumns.contains(columnName)) {
                    database.execSQL("ALTER TABLE journal_record ADD COLUMN " + columnName + " " + columnDefinition);
                }
            }
            database.execSQL("CREATE TABLE IF NOT EXISTS runtime_notification_slot (owner_alias TEXT NOT NULL, notification_key_alias TEXT NOT NULL, event_alias TEXT NOT NULL, envelope_fingerprint TEXT NOT NULL, source_revision INTEGER NOT NULL, presentation_revision INTEGER NOT NULL, action TEXT NOT NULL, notification_id INTEGER NOT NULL, expires_at_ms INTEGER NOT NULL, presentation_state TEXT NOT NULL, PRIMARY KEY(owner_alias, notification_key_alias))");
            boolean hasFamily;
            columnsCursor = database.rawQuery("PRAGMA table_info(journal_record)", null);
            try {
                int eventFamilyColumn = columnsCursor.getColumnIndex("name");
                if (eventFamilyColumn < 0) {
                    throw new SQLiteDatabaseCorruptException("notification journal schema metadata is incomplete");
                }
                while (true) {
                    if (columnsCursor.moveToNext()) {
                        String name = columnsCursor.getString(eventFamilyColumn);
                        hasFamily = "event_family".equals(name);
                        if (hasFamily) break;
                    } else {
                        hasFamily = false;
                        break;
                    }
                }

            } catch (Throwable throwable2) {
                try {
                    throw throwable2;
                } finally {
                    CloseableKt.closeFinally(columnsCursor, throwable2);
                }
            }
            columnsCursor.close();
            boolean familyColumnAdded = !hasFamily;
            if (!hasFamily) {
                database.execSQL("ALTER TABLE journal_record ADD COLUMN event_family TEXT NOT NULL DEFAULT 'legacy'");
            }

            boolean clickColumnAdded = ensureColumn(database, "clicked_at_ms");
            boolean dismissalColumnAdded = ensureColumn(database, "dismissed_at_ms");
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS journal_record_lease ON journal_record(lease_id) WHERE lease_id IS NOT NULL");
            database.execSQL("CREATE INDEX IF NOT EXISTS journal_record_expiry ON journal_record(expires_at_ms)");
            database.execSQL("CREATE INDEX IF NOT EXISTS journal_record_recovery ON journal_record(owner_alias, event_family, phase, expires_at_ms)");
            database.execSQL("CREATE INDEX IF NOT EXISTS runtime_notification_slot_expiry ON runtime_notification_slot(expires_at_ms)");
            String schemaVersion = readMeta(database, "schema_version");
            String keyFingerprint = readMeta(database, "key_fingerprint");
            boolean fresh = schemaVersion == null && keyFingerprint == null
                    && isTableEmpty(database, "journal_meta")
                    && isTableEmpty(database, "journal_record")
                    && isTableEmpty(database, "runtime_notification_slot");
            boolean previousSchema = "4".equals(schemaVersion) && fingerprint.equals(keyFingerprint)
                    && !familyColumnAdded && clickColumnAdded && dismissalColumnAdded;
            boolean alreadyV5 = "5".equals(schemaVersion) && fingerprint.equals(keyFingerprint)
                    && !familyColumnAdded && !clickColumnAdded && !dismissalColumnAdded;
            if (!fresh && !previousSchema && !alreadyV5) {
                if (!originReconfigure) {
                    throw new SQLiteDatabaseCorruptException("notification journal schema or key fingerprint mismatch");
                }
                database.delete("runtime_notification_slot", null, null);
                database.delete("journal_record", null, null);
                database.delete("journal_meta", null, null);
            }
            writeMeta(database, "schema_version", "5");
            writeMeta(database, "key_fingerprint", fingerprint);
        } catch (Throwable throwable3) {
            throw rethrow(throwable3);
        }
    }

    public static void writeMeta(SQLiteDatabase database, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("meta_key", key);
        values.put("meta_value", value);
        if (database.insertWithOnConflict("journal_meta", null, values, SQLiteDatabase.CONFLICT_REPLACE) < 0) {
            throw new IllegalStateException("notification journal metadata write failed");
        }
    }

    public static void clearAll(SQLiteDatabase database) {
        database.delete("runtime_notification_slot", null, null);
        database.delete("journal_record", null, null);
        database.delete("journal_meta", "meta_key IN (?, ?, ?, ?)", new String[]{
                "active_owner_alias",
                "active_recipient_alias",
                "active_auth_generation_alias",
                "active_auth_generation_owner_alias",
        });
    }

    /** Adds the given interaction column when missing; returns whether it was added. */
    public static boolean ensureColumn(SQLiteDatabase database, String column) throws IOException {
        if (!column.equals("clicked_at_ms") && !column.equals("dismissed_at_ms")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        Cursor cursor = database.rawQuery("PRAGMA table_info(journal_record)", null);
        boolean present;
        try {
            int nameColumn = cursor.getColumnIndex("name");
            if (nameColumn < 0) {
                throw new SQLiteDatabaseCorruptException("notification journal schema metadata is incomplete");
            }
            present = false;
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameColumn);
                if (column.equals(name)) {
                    present = true;
                    break;
                }
            }

        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                CloseableKt.closeFinally(cursor, throwable);
            }
        }
        cursor.close();
        if (present) {
            return false;
        }
        database.execSQL("ALTER TABLE journal_record ADD COLUMN " + column + " INTEGER");
        return true;
    }

    public static boolean cancelActiveNotifications(Context context) {
        synchronized (journalLock) {
            RuntimeNotificationJournalReference active;
            try {
                synchronized (identityLock) {
                    String key = keyCheck();
                    active = (RuntimeNotificationJournalReference) withJournal(context, key, false,
                            new JournalEvent(1));
                }
            } catch (Throwable cause) {
                Log.e("QlNotificationJournal", "active runtime notification lookup failed", cause);
                return false;
            }
            if (active == null) {
                return true;
            }
            LocalNotificationManager manager = LocalNotificationManager.INSTANCE;
            Iterable notificationIds = Collections.singletonList(active.notificationId);
            boolean cancelled = true;
            synchronized (journalLock) {
                Context applicationContext = context.getApplicationContext();
                NotificationManager notificationManager = applicationContext.getSystemService(NotificationManager.class);
                app.notification.NotificationJournal registry = manager.getStore(applicationContext);
                try {
                    for (Object id : notificationIds) {
                        int notificationId = ((Number) id).intValue();
                        if (!isValidRuntimeId(notificationId)) {
                            cancelled = false;
                            break;
                        }
                        notificationManager.cancel(notificationId);
                        registry.clearNotification(notificationId);
                    }
                } catch (RuntimeException ignored) {
                    // a failed platform cancellation leaves the journal entry as it is
                    cancelled = false;
                }
            }
            if (!cancelled) {
                return false;
            }
            return completeRuntimeNotification(context, active, "upsert",
                    new LinkedHashSet<>(Arrays.asList("desired", "presented", "presentationUnknown")),
                    "suppressed", "suppressed");
        }
    }

    public static JournalRecord findRecord(SQLiteDatabase database, String ownerAlias, String eventAlias) {
        try {
            String[] selectionArgs = new String[]{ownerAlias, eventAlias};
            Cursor rawQuery = database.query("journal_record",
                    JOURNAL_RECORD_COLUMNS,
                    "owner_alias = ? AND event_alias = ?",
                    selectionArgs, null, null, null, "1");

            JournalRecord result = null;
            Cursor cursor = rawQuery;
            Throwable thrown = null;
            try {
                if (cursor.moveToFirst()) {
                    result = readJournalRow(cursor, 0);
                }
                return result;
            } catch (Throwable t) {
                thrown = t;
                throw t;
            } finally {
                if (thrown != null) {
                    CloseableKt.closeFinally(rawQuery, thrown);
                }
                else {
                    rawQuery.close();
                }
            }
        } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    public static RecordOutcome recordLifecycle(Context context, String ownerAlias, String journalEventAlias, long presentationRevision, long occurredAtMs, NotificationResponse kind, boolean signedAppOpenEligible, boolean removalCreatesCancelIntent, boolean currentAuthoritative) {
        RecordOutcome outcome;
        synchronized (identityLock) {
            long now = System.currentTimeMillis();
            // receipts may be stamped up to five minutes ahead of the local clock
            long latestOccurredAtMs = now > 9223372036854475807L ? Long.MAX_VALUE : 300000L + now;
            boolean valid = OWNER_ALIAS_PATTERN.matches(ownerAlias)
                    && EVENT_ALIAS_PATTERN.matches(journalEventAlias)
                    && presentationRevision > 0L && occurredAtMs > 0L
                    && occurredAtMs <= latestOccurredAtMs;
            if (!valid) {
                outcome = RecordOutcome.SUPERSEDED;
            } else {
                boolean useCurrentKey = currentAuthoritative || removalCreatesCancelIntent;
                try {
                    String key = useCurrentKey ? keyCheck() : keyCheckOrReset(context);
                    ResolveRecordAction operation = new ResolveRecordAction(now, ownerAlias, journalEventAlias, presentationRevision,
                            occurredAtMs, removalCreatesCancelIntent, signedAppOpenEligible, kind);
                    outcome = (RecordOutcome) withJournal(context, key, !useCurrentKey, operation);
                } catch (Throwable throwable) {
                    Log.e("QlNotificationJournal", "local notification lifecycle receipt failed", throwable);
                    outcome = RecordOutcome.RETRY;
                }
            }
        }
        return outcome;
    }

    public static RecordOutcome recordLifecycle$default(Context context, String ownerAlias, String journalEventAlias, long presentationRevision, long occurredAtMs, NotificationResponse response, int mask) {
        return recordLifecycle(context, ownerAlias, journalEventAlias,
                presentationRevision, occurredAtMs, response, false,
                (mask & 128) == 0, (mask & 256) == 0);
    }

    public static RecordOutcome recordRemoteLifecycle(Context context, RemoteOrdinaryLifecycleReceipt request) {
        RemoteOrdinaryLifecycleBinding binding = request.binding;
        String fingerprint = binding.keyFingerprint;
        if (!PushStateStore.isLiveOrdinaryReceipt(request)) {
            return RecordOutcome.SUPERSEDED;
        }
        String currentFingerprint;
        try {
            currentFingerprint = keyCheck();
        } catch (Exception keyFailure) {
            Log.e("QlNotificationJournal", "remote ordinary lifecycle key was unusable", keyFailure);
            return RecordOutcome.RETRY;
        }
        if (keyFingerprintPattern.matches(fingerprint) && currentFingerprint.equals(fingerprint)) {
            String ownerAlias = binding.ownerAlias;
            String journalEventAlias = binding.journalEventAlias;
            long presentationRevision = binding.presentationRevision;
            long occurredAtMs = request.capturedAtMs;
            NotificationResponse response;
            switch (request.kind) {
                case CLICKED:
                    response = NotificationResponse.CLICKED;
                    break;
                case DISMISSED:
                    response = NotificationResponse.DISMISSED;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // mask 64 leaves both defaulted flags set
            return recordLifecycle$default(context, ownerAlias, journalEventAlias,
                    presentationRevision, occurredAtMs, response, 64);
        }
        return RecordOutcome.SUPERSEDED;
    }

    public static RecordOutcome recordLifecycleKind(Context context, String ownerAlias, String journalEventAlias, long presentationRevision, long occurredAtMs, NotificationChoice kind, boolean currentAuthoritative) {
        NotificationResponse response;
        switch (kind) {
            case CLICKED:
                response = NotificationResponse.CLICKED;
                break;
            case DISMISSED:
                response = NotificationResponse.DISMISSED;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return recordLifecycle(context, ownerAlias, journalEventAlias,
                presentationRevision, occurredAtMs, response, true, false, currentAuthoritative);
    }

    public static Regex recoveryPatternFor(String scope) {
        switch (scope) {
            case "systemMessage":
                return SYSTEM_KEY_PATTERN;
            case "friendRequest":
                return FRIEND_KEY_PATTERN;
            case "rtcGroup":
                return RTC_GROUP_SETUP_PATTERN;
            case "ordinary":
                return ORDINARY_KEY_PATTERN;
            case "rtcPrivate":
                return RTC_PRIVATE_SETUP_PATTERN;
            default:
                throw new IllegalArgumentException("unknown notification recovery scope");
        }
    }

    public static String buildSnapshotToken(String authSessionId, String scope, ArrayList eventIds) {
        ArrayList sortedIds = new ArrayList(eventIds);
        Collections.sort(sortedIds);
        return hmacDigest(16, "peltatro-notification-recovery-snapshot-v1",
                authSessionId + "\n" + scope + "\n" + String.join("\n", sortedIds));
    }

    public static RemoteRtcNotificationAliases remoteRtcIdentity(
            Context context, String owner, String eventId, String rawNotificationKey) {
        synchronized (identityLock) {
            try {
                String messageLabel = owner + "\u0000" + eventId;
                String notificationLabel = owner + "\u0000" + rawNotificationKey;
                return new RemoteRtcNotificationAliases(
                        keyCheck(),
                        hmacDigest(16, "peltatro-remote-rtc-owner-v1", owner),
                        hmacDigest(16, "peltatro-remote-rtc-event-v1", messageLabel),
                        hmacDigest(16, "peltatro-remote-rtc-key-v1", notificationLabel));
            } catch (Exception ex) {
                Log.e("QlNotificationJournal", "remote RTC identity key was unusable", ex);
                throw ex;
            }
        }
    }

    public static RemoteRtcOwnerAliases remoteRtcOwner(Context context, String senderPublicKeyHex) {
        synchronized (identityLock) {
            try {
                return new RemoteRtcOwnerAliases(
                        keyCheck(),
                        hmacDigest(16, "peltatro-remote-rtc-owner-v1", senderPublicKeyHex));
            } catch (Exception ex) {
                Log.e("QlNotificationJournal", "remote RTC owner key was unusable", ex);
                throw ex;
            }
        }
    }

    public static void resetIdentity(Context context) {
        try {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (keyStore.containsAlias("peltatro_notification_owner_hmac_v1")) {
                    keyStore.deleteEntry("peltatro_notification_owner_hmac_v1");
                }
            } finally {
                SQLiteDatabase.deleteDatabase(new File(context.getApplicationContext().getNoBackupFilesDir(),
                        "peltatro_notification_identity_journal_v1.db"));
            }
        }
        catch (Throwable throwable) { throw rethrow(throwable); }
    }

    public static boolean idsMatch(String messageId, String notificationKey, Regex fromPattern, Regex toPattern) {
        MatchResult m1 = fromPattern.matchEntire(messageId);
        if (m1 == null) return false;

        String uuid1 = m1.getGroupValues().get(1);
        if (uuid1 == null) return false;
        MatchResult m2 = toPattern.matchEntire(notificationKey);
        if (m2 == null) return false;

        String uuid2 = m2.getGroupValues().get(1);
        if (uuid2 == null) return false;
        return uuid1.equals(uuid2);
    }

    public static RuntimeSlot findRuntimeSlot(SQLiteDatabase database, String ownerAlias, String notificationKeyAlias) {
        try {
            String[] selectionArgs = new String[]{ownerAlias, notificationKeyAlias};
            Cursor rawQuery = database.query("runtime_notification_slot",
                    new String[]{"event_alias",
                            "envelope_fingerprint",
                            "source_revision",
                            "presentation_revision",
                            "action",
                            "notification_id",
                            "expires_at_ms",
                            "presentation_state"},
                    "owner_alias = ? AND notification_key_alias = ?",
                    selectionArgs, null, null, null, "1");

            RuntimeSlot result = null;
            Cursor cursor = rawQuery;
            Throwable thrown = null;
            try {
                if (cursor.moveToFirst()) {
                    String eventAlias = cursor.getString(0);
                    String envelopeFingerprint = cursor.getString(1);
                    long sourceRevision = cursor.getLong(2);
                    long presentationRevision = cursor.getLong(3);
                    String action = cursor.getString(4);
                    int notificationId = cursor.getInt(5);
                    long expiresAtMs = cursor.getLong(6);
                    String presentationState = cursor.getString(7);
                    result = new RuntimeSlot(notificationId, sourceRevision, presentationRevision, expiresAtMs, eventAlias, envelopeFingerprint, action, presentationState);
                    boolean valid = EVENT_ALIAS_PATTERN.matches(eventAlias)
                            && authFingerprintPattern.matches(envelopeFingerprint)
                            && sourceRevision > 0L && presentationRevision > 0L
                            && new LinkedHashSet<>(Arrays.asList("upsert", "cancel")).contains(action)
                            && isValidRuntimeId(notificationId) && expiresAtMs > 0L
                            && slotPresentationStates.contains(presentationState);

                    if (!valid) {
                        throw new SQLiteDatabaseCorruptException("invalid notification runtime slot");
                    }
                }
                return result;
            } catch (Throwable t) {
                thrown = t;
                throw t;
            } finally {
                if (thrown != null) {
                    CloseableKt.closeFinally(rawQuery, thrown);
                }
                else {
                    rawQuery.close();
                }
            }
        } catch (Throwable thrown) { throw rethrow(thrown); }
    }

    public static boolean isTableEmpty(SQLiteDatabase database, String tableName) {
        try {
            // only the journal's own tables may be spliced into the query
            if (!tableName.equals("journal_meta")) {
                if (!tableName.equals("journal_record")) {
                    if (!tableName.equals("runtime_notification_slot")) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
            }
            String sql = "SELECT 1 FROM " + tableName + " LIMIT 1";

            Cursor cursor = database.rawQuery(sql, null);

            Cursor cursor2 = cursor;
            Throwable cause = null;
            try {
                boolean empty;
                empty = !cursor2.moveToFirst();
                return empty;
            } catch (Throwable t) {
                cause = t;
                throw t;
            } finally {
                if (cause != null) {
                    CloseableKt.closeFinally(cursor, cause);
                }
                else {
                    cursor.close();
                }
            }
        } catch (Throwable cause) { throw rethrow(cause); }
    }

    public static Object runUnderJournalLock(Function0 op) {
        synchronized (journalLock) {
            return op.invoke();
        }
    }

    public static Object withJournal(Context context, String keyFingerprint, boolean allowResetRetry, Function1 action) {
        String databaseName = "peltatro_notification_identity_journal_v1.db";
        // a corrupt journal is recreated at most once, and only where a reset is permitted
        boolean resetAllowed = allowResetRetry && !RtcRegistryStore.isResetLocked(context);
        boolean resetDone = false;
        while (true) {
            SQLiteDatabase openedDatabase = null;
            boolean transactionOpen = false;
            try {
                File path = new File(context.getApplicationContext().getNoBackupFilesDir(), databaseName);
                File parent = path.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                openedDatabase = SQLiteDatabase.openOrCreateDatabase(path, null);
                openedDatabase.beginTransaction();
                transactionOpen = true;
                migrateSchema(openedDatabase, keyFingerprint, resetAllowed);
                Object result = action.invoke(openedDatabase);
                openedDatabase.setTransactionSuccessful();
                openedDatabase.endTransaction();
                try {
                    openedDatabase.close();
                } catch (Throwable ignored) {
                }
                return result;
            } catch (Throwable failure) {
                boolean retry = failure instanceof SQLiteDatabaseCorruptException && resetAllowed && !resetDone;
                if (retry) {
                    Log.e("QlNotificationJournal", "notification journal was corrupt; resetting", failure);
                }
                if (transactionOpen && openedDatabase != null) {
                    try {
                        openedDatabase.endTransaction();
                    } catch (Throwable ignored) {
                    }
                }
                if (openedDatabase != null) {
                    try {
                        openedDatabase.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (!retry) {
                    throw failure;
                }
                SQLiteDatabase.deleteDatabase(new File(context.getApplicationContext().getNoBackupFilesDir(), databaseName));
                resetDone = true;
            }
        }
    }

    public static boolean activateOwner(Context context, OwnerInput authSession) {
        boolean result;
        synchronized (journalLock) {
            result = false;
            try {
                OwnerActivationPlan setup;
                synchronized (identityLock) {
                    IdentityContext derivedIdentity = deriveIdentity(authSession);
                    String key = derivedIdentity.fingerprint;
                    LambdaDispatcher operation = new LambdaDispatcher(13, derivedIdentity);
                    setup = (OwnerActivationPlan) withJournal(context, key, false, operation);
                }

                String recipientAlias;
                if (!setup.previousOwnerStateUncertain && (!setup.requiresPurge
                        || (recipientAlias = setup.previousOwnerAlias) == null
                        || RtcRegistryStore.releaseRecipient(context, recipientAlias))) {
                    synchronized (identityLock) {
                        String activationKey = setup.identity.fingerprint;
                        LambdaDispatcher recipientClaim = new LambdaDispatcher(14, setup);
                        result = (Boolean) withJournal(context, activationKey, false, recipientClaim);
                    }
                }
            } catch (Throwable throwable) {
                Log.e("QlNotificationJournal", "notification owner activation failed", throwable);
            }
        }
        return result;
    }

    public static JournalResult admitRuntimeNotification(Context context, NotificationEvent notification, DeliveryAction command, int notificationId, long expiresAtMs) {
        JournalResult result;
        synchronized (identityLock) {
            String authSessionId = (String) notification.owner.authSessionId;
            if (authSessionId == null) {
                result = new JournalResult(JournalOutcome.STALE_OWNER, null);
            } else {
                long now = System.currentTimeMillis();
                if (command == DeliveryAction.CANCEL && expiresAtMs <= now) {
                    // a cancel without a future deadline is kept for one day
                    expiresAtMs = now > 9223372036768375807L ? Long.MAX_VALUE : 86400000L + now;
                }
                Number sourceRevision = notification.sourceRevision;
                boolean valid = notification.presentationRevision > 0L
                        && (sourceRevision != null || command == DeliveryAction.CANCEL)
                        && (sourceRevision == null || sourceRevision.longValue() > 0L)
                        && authFingerprintPattern.matches(notification.fingerprint)
                        && isValidRuntimeId(notificationId)
                        && expiresAtMs > notification.occurredAtMs
                        && expiresAtMs <= (now <= 9223372036768075807L ? 86700000L + now : Long.MAX_VALUE);
                if (!valid) {
                    result = new JournalResult(JournalOutcome.RETRYABLE, null);
                } else {
                    try {
                        IdentityContext derivedIdentity = identityOrReset(context, new OwnerInput(
                                notification.owner.userId,
                                notification.owner.authEpoch,
                                authSessionId));
                        String key = derivedIdentity.fingerprint;

                        JournalInsert operation = new JournalInsert(now, derivedIdentity, notification, command, notificationId, expiresAtMs);

                        result = (JournalResult) withJournal(context, key, true, operation);

                    } catch (Throwable cause) {
                        Log.e("QlNotificationJournal", "notification runtime journal admission failed", cause);
                        result = new JournalResult(JournalOutcome.RETRYABLE, null);
                    }
                }
            }
        }
        return result;
    }

    public static Map platformCancellationResult(String eventId, String authSessionId) {
        Map result = new LinkedHashMap<>();
        result.put("outcome", "platformCancellationRequired");
        result.put("eventId", eventId);
        result.put("ownerAlias", authSessionId);
        return result;
    }

    public static boolean clearOwner(Context context) {
        boolean clear;
        synchronized (journalLock) {
            clear = false;
            try {
                String recipientAlias;
                synchronized (identityLock) {
                    String key = keyCheck();
                    JournalEvent operation = new JournalEvent(3);
                    recipientAlias = (String) withJournal(context, key, false, operation);
                }

                boolean cleared;
                if (recipientAlias != null) {
                    cleared = RtcRegistryStore.releaseRecipient(context, recipientAlias);
                }
                else {
                    synchronized (identityLock) {
                        String key = keyCheck();
                        JournalEvent clearOperation = new JournalEvent(4);
                        cleared = (Boolean) withJournal(context, key, false, clearOperation);
                    }
                }
                clear = cleared;
            }
            catch (Throwable cause) {
                Log.e("QlNotificationJournal", "notification owner clear failed", cause);
            }
        }
        return clear;
    }

    public static boolean completeRuntimeNotification(Context context, RuntimeNotificationJournalReference tx, String action, Set allowedCommands, String phase, String expectedPhase) {
        synchronized (identityLock) {
            boolean result = false;
            if (!OWNER_ALIAS_PATTERN.matches(tx.ownerAlias) || !EVENT_ALIAS_PATTERN.matches(tx.journalEventAlias) || !EVENT_ALIAS_PATTERN.matches(tx.notificationKeyAlias) || tx.presentationRevision <= 0) {
                return false;
            }
            if (!isValidRuntimeId(tx.notificationId)) {
                return false;
            }
            try {
                String key = keyCheck();
                PhaseCompletionUpdate operation = new PhaseCompletionUpdate(tx, action, allowedCommands, phase, expectedPhase);
                result = (Boolean) withJournal(context, key, false, operation);
            } catch (Throwable cause) {
                Log.e("QlNotificationJournal", "notification runtime journal completion failed", cause);
            }

            return result;
        }
    }

    public static boolean completeFromTicket(Context context, RuntimeNotificationJournalTicket ticket, PresentationState completion) {
        RuntimeNotificationJournalReference tx = new RuntimeNotificationJournalReference(
                ticket.ownerAlias,
                ticket.journalEventAlias,
                ticket.notificationKeyAlias,
                ticket.presentationRevision,
                ticket.notificationId);
        Set allowedCommands = Collections.singleton("desired");
        String phase;
        switch (completion) {
            case PRESENTED:
                phase = "displayed";
                break;
            case UNKNOWN:
                phase = "ambiguous";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String presentationState;
        switch (completion) {
            case PRESENTED:
                presentationState = "presented";
                break;
            case UNKNOWN:
                presentationState = "presentationUnknown";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return completeRuntimeNotification(context, tx, "upsert", allowedCommands, phase, presentationState);
    }

    /** Reads the 18 journal columns starting at {@code offset} and validates their combination. */
    public static JournalRecord readJournalRow(Cursor cursor, int offset) {
        if (offset < 0 || cursor.getColumnCount() < offset + 18) {
            throw new SQLiteDatabaseCorruptException("incomplete notification journal row");
        }
        String eventFamily = cursor.getString(offset);
        long presentationRevision = cursor.getLong(offset + 1);
        String action = cursor.getString(offset + 2);
        String phase = cursor.getString(offset + 3);
        long admittedAtMs = cursor.getLong(offset + 4);
        long expiresAtMs = cursor.getLong(offset + 5);
        long attempts = cursor.getLong(offset + 6);
        String leaseId = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        Long leaseUntilMs = cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8);
        String processId = cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9);
        Long completedAtMs = cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10);
        Long clickedAtMs = cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11);
        Long dismissedAtMs = cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12);
        long runtimeManaged = cursor.getLong(offset + 13);
        String notificationKeyAlias = cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
        String envelopeFingerprint = cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15);
        Long sourceRevision = cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16);
        Integer notificationId = cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17);

        // runtime-managed rows carry all slot columns, other rows none of them
        boolean runtimeFieldsValid = 0L <= runtimeManaged && runtimeManaged < 2L && (runtimeManaged == 1L
                ? notificationKeyAlias != null && EVENT_ALIAS_PATTERN.matches(notificationKeyAlias)
                && envelopeFingerprint != null && authFingerprintPattern.matches(envelopeFingerprint)
                && sourceRevision != null && sourceRevision > 0L
                && notificationId != null && isValidRuntimeId(notificationId)
                : notificationKeyAlias == null && envelopeFingerprint == null && sourceRevision == null && notificationId == null);

        // at most one interaction, and only on a displayed upsert
        boolean interactionValid;
        if (clickedAtMs != null && dismissedAtMs != null) {
            interactionValid = false;
        } else if (clickedAtMs == null && dismissedAtMs == null) {
            interactionValid = true;
        } else {
            Long interactedAtMs = clickedAtMs != null ? clickedAtMs : dismissedAtMs;
            interactionValid = "upsert".equals(action) && "displayed".equals(phase) && interactedAtMs >= admittedAtMs;
        }

        boolean phaseValid = false;
        if (notificationScopes.contains(eventFamily) && presentationRevision > 0L
                && new LinkedHashSet<>(Arrays.asList("upsert", "cancel")).contains(action)
                && allPhases.contains(phase) && admittedAtMs > 0L && expiresAtMs > admittedAtMs
                && 0L <= attempts && attempts < 1000001L && runtimeFieldsValid && interactionValid
                && phase != null) {
            switch (phase) {
                case "leased":
                case "presenting":
                    phaseValid = leaseId != null && CLAIM_ID_PATTERN.matches(leaseId)
                            && leaseUntilMs != null && leaseUntilMs > admittedAtMs
                            && processId != null && CLAIM_ID_PATTERN.matches(processId)
                            && attempts > 0L && completedAtMs == null && "upsert".equals(action);
                    break;
                case "queued":
                    phaseValid = leaseId == null && leaseUntilMs == null && processId == null
                            && completedAtMs == null && "upsert".equals(action);
                    break;
                case "suppressed":
                case "displayed":
                case "ambiguous":
                    phaseValid = leaseId == null && leaseUntilMs == null && processId == null
                            && completedAtMs != null && completedAtMs >= admittedAtMs && "upsert".equals(action);
                    break;
                case "cancelled":
                    phaseValid = leaseId == null && leaseUntilMs == null && processId == null
                            && completedAtMs != null && completedAtMs >= admittedAtMs && "cancel".equals(action);
                    break;
                case "cancelPending":
                    phaseValid = leaseId == null && leaseUntilMs == null && processId == null
                            && completedAtMs == null && "cancel".equals(action);
                    break;
                default:
                    phaseValid = false;
                    break;
            }
        }
        if (!phaseValid) {
            throw new SQLiteDatabaseCorruptException("invalid notification journal row");
        }
        return new JournalRecord(eventFamily, presentationRevision, action, phase, admittedAtMs, expiresAtMs, attempts,
                leaseId, leaseUntilMs, processId, completedAtMs, clickedAtMs, dismissedAtMs, runtimeManaged == 1L,
                notificationKeyAlias, envelopeFingerprint, sourceRevision, notificationId);
    }

    public static String readMeta(SQLiteDatabase database, String key) {
        try {
            String[] columns = new String[]{"meta_value"};
            String selection = "meta_key = ?";
            String[] selectionArgs = new String[]{key};
            String limit = "1";
            Cursor cursor = database.query("journal_meta", columns, selection, selectionArgs,
                    null, null, null, limit);

            String value = null;

            try {
                if (cursor.moveToFirst()) {
                    value = cursor.getString(0);
                }
            } catch (Throwable e) {
                CloseableKt.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
            return value;

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static void expireRows(SQLiteDatabase database, long nowMs) {

        String where = "expires_at_ms <= ?";

        String[] args = new String[] { String.valueOf(nowMs) };

        database.delete("runtime_notification_slot", where, args);
        database.delete("journal_record", "expires_at_ms <= ?", args);
        // leases held by another process or past their deadline are released
        database.execSQL("UPDATE journal_record SET phase = 'ambiguous', lease_id = NULL, lease_until_ms = NULL, process_id = NULL, completed_at_ms = ? WHERE phase = 'presenting' AND (process_id IS NULL OR process_id != ? OR lease_until_ms <= ?)",
                new Object[]{nowMs, getKeyCheckValue(), nowMs});
        database.execSQL("UPDATE journal_record SET phase = 'queued', lease_id = NULL, lease_until_ms = NULL, process_id = NULL, completed_at_ms = NULL WHERE phase = 'leased' AND (process_id IS NULL OR process_id != ? OR lease_until_ms <= ?)",
                new Object[]{getKeyCheckValue(), nowMs});

    }

    /** Hex HMAC-SHA256 of label and message under the keystore key, cut to {@code byteCount} bytes. */
    public static String hmacDigest(int byteCount, String label, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            SecretKey key = null;
            keyStore.load(null);
            Key storedKey = keyStore.getKey("peltatro_notification_owner_hmac_v1", null);
            if (storedKey instanceof SecretKey) {
                key = (SecretKey) storedKey;
            }
            if (key == null) {
                KeyGenerator generator = KeyGenerator.getInstance("HmacSHA256", "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder("peltatro_notification_owner_hmac_v1",
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setDigests("SHA-256").build());
                key = generator.generateKey();
            }
            mac.init(key);
            Charset charset = StandardCharsets.US_ASCII;
            mac.update(label.getBytes(charset));
            // label and message are separated by a NUL byte
            mac.update((byte) 0);
            byte[] digest = mac.doFinal(message.getBytes(charset));
            if (byteCount < 0) {
                throw new IllegalArgumentException("Requested element count " + byteCount + " is less than zero.");
            }
            JournalEvent byteFormatter = new JournalEvent(2);
            StringBuilder hex = new StringBuilder();
            int count = Math.min(byteCount, digest.length);
            for (int index = 0; index < count; index++) {
                hex.append((CharSequence) byteFormatter.invoke(digest[index]));
            }
            return hex.toString();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static String getKeyCheckValue() {
        return (String) keyCheckValue$delegate.getValue();
    }

    public static boolean hasExactKeys(MethodCall call, Set expected) {
        boolean matches;
        Object arguments = call.arguments;
        Map map = arguments instanceof Map ? (Map) arguments : null;
        if (map == null || map.size() != expected.size()) {
            return false;
        }
        Set keys = map.keySet();
        if (keys != null && !keys.isEmpty()) {
            for (Object key : keys) {
                matches = key instanceof String && expected.contains((String) key);
                if (!matches) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static IdentityContext deriveIdentity(OwnerInput owner) {

        String keyLabel = keyCheck();
        String ownerAlias = hmacDigest(16, "peltatro-notification-owner-v1",
                "session:" + owner.userId + ":" + owner.authEpoch + ":" + owner.authSessionId);

        String recipientAlias = hmacDigest(16, "peltatro-notification-recipient-v1",
                "recipient:" + owner.userId);
        String generationAlias = hmacDigest(16, "peltatro-notification-auth-generation-v1",
                        "generation:" + owner.userId + ":" + owner.authEpoch);
        return new IdentityContext(keyLabel, ownerAlias, recipientAlias, generationAlias);
    }

    public static IdentityContext identityOrReset(Context context, OwnerInput owner) {
        try {
            return deriveIdentity(owner);
        } catch (Exception caught) {
            if (RtcRegistryStore.isResetLocked(context)) {
                throw caught;
            }
            Log.e("QlNotificationJournal", "notification identity key was unusable; resetting", caught);
            resetIdentity(context);
            return deriveIdentity(owner);
        }
    }

    public static boolean ownerExists(Context context, String ownerAlias) {
        boolean ownerExists;
        synchronized (identityLock) {
            if (!OWNER_ALIAS_PATTERN.matches(ownerAlias)) {
                ownerExists = false;
            } else {
                String keyLabel = keyCheckOrReset(context);
                TicketPredicate operation = new TicketPredicate(ownerAlias, 21);
                ownerExists = (Boolean) withJournal(context, keyLabel, true, operation);
            }
        }
        return ownerExists;
    }

    public static boolean isCurrentOwner(ChannelBinding owner) {
        ChannelBinding current = currentOwner;
        if (current != null) {
            if (current.engine == owner.engine && current.generation == owner.generation) {
                return true;
            }
        }
        return false;
    }

    /** Runtime notification ids are negative, down to -1073741823. */
    public static boolean isValidRuntimeId(int notificationId) {
        boolean valid = notificationId < 0 && notificationId >= -1073741823;
        return valid;
    }

    public static String keyCheck() {
        return hmacDigest(32, "peltatro-notification-key-check-v1", "key-check");
    }

    public static String keyCheckOrReset(Context context) {
        String keyCheck;
        try {
            keyCheck = keyCheck();
        } catch (Exception caught) {
            if (RtcRegistryStore.isResetLocked(context)) {
                throw caught;
            }
            Log.e("QlNotificationJournal", "notification identity key was unusable; resetting", caught);
            resetIdentity(context);
            keyCheck = keyCheck();
        }
        return keyCheck;
    }

    public static LeaseInput parseLease(MethodCall call, Set fields) {
        LeaseInput result = null;

        boolean valid = hasExactKeys(call, fields);
        if (valid) {
            String eventId = (String) call.argument("eventId");
            if (eventId != null) {
                valid = EVENT_ID_PATTERN.matches(eventId);
                if (valid) {
                    String ownerAlias = (String) call.argument("ownerAlias");
                    if (ownerAlias != null) {
                        valid = OWNER_ALIAS_PATTERN.matches(ownerAlias);
                        if (valid) {
                            String leaseId = (String) call.argument("leaseId");
                            if (leaseId != null) {
                                valid = CLAIM_ID_PATTERN.matches(leaseId);
                                if (valid) {
                                    result = new LeaseInput(eventId, ownerAlias, leaseId);

                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    public static String ownerAliasFor(Context context, String authSessionId, long userId, long authEpoch) {
        synchronized (identityLock) {
            if (userId > 0 && authEpoch >= 0 && SESSION_ID_PATTERN.matches(authSessionId)) {
                OwnerInput authSession = new OwnerInput(userId, authEpoch, authSessionId);
                IdentityContext identity = identityOrReset(context, authSession);
                return identity.ownerAlias;
            }
            return null;
        }
    }

    public static EventInput parseRecord(MethodCall call,
                                                      Set fields, boolean hasLease,
                                                      String expectedAction) {
        String registerTitle;
        EventInput result = null;

        OwnerInput authSession = parseAuthSession(call, fields);
        if (authSession != null) {
            String eventId = (String) call.argument("eventId");
            if (eventId != null) {
                registerTitle = EVENT_ID_PATTERN.matches(eventId) ? eventId : null;
                if (registerTitle != null) {
                    String businessMessageId = (String) call.argument("businessMessageId");
                    if (businessMessageId != null) {
                        registerTitle = EVENT_ID_PATTERN.matches(businessMessageId) ? businessMessageId : null;
                        if (registerTitle != null) {
                            String notificationKey = (String) call.argument("notificationKey");
                            if (notificationKey != null) {
                                String scope;
                                if (ORDINARY_KEY_PATTERN.matches(eventId) && notificationKey.equals("chat-list")) {
                                    scope = "ordinary";
                                } else if (SYSTEM_KEY_PATTERN.matches(eventId) && notificationKey.equals("system:" + eventId)) {
                                    scope = "systemMessage";
                                } else if (FRIEND_KEY_PATTERN.matches(eventId)
                                        && FRIEND_REQUEST_KEY_PATTERN.matches(notificationKey)) {
                                    scope = "friendRequest";
                                } else if (idsMatch(eventId, notificationKey,
                                        RTC_PRIVATE_SETUP_PATTERN, RTC_PRIVATE_KEY_PATTERN)) {
                                    scope = "rtcPrivate";
                                } else if (idsMatch(eventId, notificationKey,
                                        RTC_GROUP_SETUP_PATTERN, RTC_GROUP_KEY_PATTERN)) {
                                    scope = "rtcGroup";
                                } else {
                                    scope = null;
                                }
                                if (scope != null) {
                                    Long presentationRevisionValue = toLong(call.argument("presentationRevision"));
                                    if (presentationRevisionValue != null) {
                                        long presentationRevision = presentationRevisionValue;
                                        String action = (String) call.argument("action");
                                        if (action != null) {
                                            Long expiresAtMsValue = toLong(call.argument("expiresAtMs"));
                                            if (expiresAtMsValue != null) {
                                                long expiresAtMs = expiresAtMsValue;
                                                registerTitle = null;
                                                if (hasLease) {
                                                    String claimId = (String) call.argument("claimId");
                                                    if (claimId == null) {
                                                        return null;
                                                    }
                                                    registerTitle = CLAIM_ID_PATTERN.matches(claimId) ? claimId : null;
                                                    if (registerTitle == null) {
                                                        return null;
                                                    }
                                                }
                                                if (presentationRevision > 0
                                                        && eventId.equals(businessMessageId)
                                                        && action.equals(expectedAction)) {
                                                    result = new EventInput(
                                                            authSession, eventId, scope,
                                                            presentationRevision, action, expiresAtMs, registerTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return result;
    }

    public static void postOnMain(ChannelBinding clock, r_2 result,
                                  Function0 postLock) {
        EXECUTOR.execute(
                new TaskDispatcher(clock, result, postLock, 26));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
