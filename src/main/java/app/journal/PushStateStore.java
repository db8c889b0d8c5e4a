package app.journal;

import app.dispatch.TaskDispatcher;

import alipay.yunpushcore.rpc.ResultPbPB;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.pushsdk.rpc.BIND;
import com.peltatro.peltatro_im.PeltatroApplication;

import io.flutter.plugin.common.MethodCall;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushStateStore {

    public static volatile ChannelBinding2 pushListener;
    public static volatile String activeToken;
    public static long lastSeenMs;
    public static DesiredBinding desiredBindingCache;
    public static final String instanceId;
    public static final Pattern userIdPattern;
    public static final Pattern providerBindingPattern;
    public static final Pattern numericIdPattern;
    public static final Pattern aliasPattern;
    public static final Pattern fingerprintPattern;
    public static final Pattern uuidPattern;
    public static final Set envelopeKeys;
    public static final Set extraMapKeys;
    public static final Handler mainHandler;
    public static final ExecutorService singleThreadExecutor;
    public static final TaskExecutor stateHolder;
    public static final Object ownerLock;
    public static final Object bindingLock;
    public static final Object receiptLock;
    public static final AtomicBoolean restoreUncertain;
    public static final Set preBindingMethods;

    static {
        String randomId = UUID.randomUUID().toString();
        instanceId = randomId;
        userIdPattern = Pattern.compile("^u_[1-9][0-9]{0,18}$");
        providerBindingPattern = Pattern.compile("^[0-9a-f]{48}$");
        numericIdPattern = Pattern.compile("^[1-9][0-9]{0,18}$");
        aliasPattern = Pattern.compile("^[0-9a-f]{32}$");
        fingerprintPattern = Pattern.compile("^[0-9a-f]{64}$");
        uuidPattern = Pattern.compile("^[0-9a-f]{8}-[0-9a-f]{4}-[1-5][0-9a-f]{3}-[89ab][0-9a-f]{3}-[0-9a-f]{12}$");
        envelopeKeys = new LinkedHashSet<>(Arrays.asList("msgId", "extraMap"));
        extraMapKeys = new LinkedHashSet<>(Arrays.asList("businessMessageId", "notificationKey", "route",
                "conversationType", "targetId", "recipientUserId", "sendId", "groupId", "type",
                "qlCapabilityRunAlias", "qlCapabilityFamily", "qlCapabilityEventAlias",
                "qlCapabilityNotificationKeyAlias", "qlCapabilityRevision", "qlCapabilityRouteAlias",
                "qlCapabilityTargetAlias"));
        mainHandler = new Handler(Looper.getMainLooper());
        singleThreadExecutor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable));
        stateHolder = new TaskExecutor();
        ownerLock = new Object();
        bindingLock = new Object();
        receiptLock = new Object();
        restoreUncertain = new AtomicBoolean(false);
        preBindingMethods = new LinkedHashSet<>(Arrays.asList("init", "getDeviceId", "claimPendingOpened", "bindUser"));
    }

    public static RemoteOrdinaryLifecycleReceipt parseLifecycleReceipt(JSONObject json) {
        if (json.has("ordinaryLifecycleReceipt")) {
            JSONObject receiptObject = json.optJSONObject("ordinaryLifecycleReceipt");
            if (receiptObject != null) {
                return parseOrdinaryReceipt(receiptObject);
            }
        }
        return null;
    }

    public static Long toNonNegativeLong(Object value) {
        Long l2 = null;
        if (value instanceof Integer) {
            l2 = Long.valueOf(((Number) value).intValue());
        } else if (value instanceof Long) {
            l2 = (Long) value;
        } else if (value instanceof Number) {
            l2 = Long.valueOf(((Number) value).longValue());
        }

        if (l2 != null && l2.longValue() >= 0) {
            return l2;
        }
        return null;
    }

    public static ParsedOpenedQueue parseOpenedQueue(String stored) {
        if (stored == null || StringsKt.isBlank(stored)) {
            return new ParsedOpenedQueue(new JSONArray(), false);
        }
        if (stored.length() > 98304) {
            Log.w("QlPush", "opened queue exceeded storage limit");
            return new ParsedOpenedQueue(new JSONArray(), true);
        }
        try {
            return new ParsedOpenedQueue(new JSONArray(stored), false);
        } catch (Throwable parseFailure) {
            Log.w("QlPush", "opened queue JSON was invalid");
            return new ParsedOpenedQueue(new JSONArray(), true);
        }
    }

    public static ParsedDismissOutbox parseDismissOutbox(String stored) {
        if (stored == null || StringsKt.isBlank(stored)) {
            return new ParsedDismissOutbox(new ArrayList(), false);
        }
        if (stored.length() > 32768) {
            return new ParsedDismissOutbox(new ArrayList(), true);
        }
        try {
            JSONObject json = new JSONObject(stored);
            if (!hasExactKeys(json, new LinkedHashSet<>(Arrays.asList("v", "entries")))) {
                return new ParsedDismissOutbox(new ArrayList(), true);
            }
            if (!Objects.equals(json.opt("v"), 1)) {
                return new ParsedDismissOutbox(new ArrayList(), true);
            }
            JSONArray entriesArray = json.optJSONArray("entries");
            if (entriesArray == null) {
                return new ParsedDismissOutbox(new ArrayList(), true);
            }
            if (entriesArray.length() == 0 || entriesArray.length() > 16) {
                return new ParsedDismissOutbox(new ArrayList(), true);
            }
            ArrayList entries = new ArrayList();
            LinkedHashSet seen = new LinkedHashSet();
            int length = entriesArray.length();
            for (int index = 0; index < length; index++) {
                JSONObject entryObject = entriesArray.optJSONObject(index);
                if (entryObject == null) {
                    return new ParsedDismissOutbox(new ArrayList(), true);
                }
                RemoteOrdinaryLifecycleReceipt entry = parseOrdinaryReceipt(entryObject);
                if (entry == null || entry.kind != NotificationChoice.DISMISSED || !seen.add(ordinaryReceiptKey(entry))) {
                    return new ParsedDismissOutbox(new ArrayList(), true);
                }
                entries.add(entry);
            }
            return new ParsedDismissOutbox(entries, false);
        } catch (Throwable parseFailure) {
            return new ParsedDismissOutbox(new ArrayList(), true);
        }
    }

    public static ParsedOpenedReceiptOutbox parseRtcOutbox(String stored) {
        if (stored == null || StringsKt.isBlank(stored)) {
            return new ParsedOpenedReceiptOutbox(null, new ArrayList(), false);
        }
        if (stored.length() > 65536) {
            ArrayList emptyEntries = new ArrayList();
            return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
        }
        try {
            JSONObject json = new JSONObject(stored);
            if (!hasExactKeys(json, new LinkedHashSet<>(Arrays.asList("v", "fingerprint", "entries")))) {
                ArrayList emptyEntries = new ArrayList();
                return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
            }
            if (!Objects.equals(json.opt("v"), 1)) {
                ArrayList emptyEntries = new ArrayList();
                return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
            }
            Object fingerprintValue = json.opt("fingerprint");
            String fingerprint;
            if (fingerprintValue instanceof String) {
                fingerprint = (String) fingerprintValue;
            } else {
                fingerprint = null;
            }
            if (fingerprint == null) {
                ArrayList emptyEntries = new ArrayList();
                return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
            }
            if (!fingerprintPattern.matcher(fingerprint).matches()) {
                ArrayList emptyEntries = new ArrayList();
                return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
            }
            JSONArray entriesArray = json.optJSONArray("entries");
            if (entriesArray == null) {
                ArrayList emptyEntries = new ArrayList();
                return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
            }
            if (entriesArray.length() == 0 || entriesArray.length() > 16) {
                ArrayList emptyEntries = new ArrayList();
                return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
            }
            ArrayList entries = new ArrayList();
            LinkedHashSet seenIds = new LinkedHashSet();
            LinkedHashSet seenSlots = new LinkedHashSet();
            int length = entriesArray.length();
            for (int index = 0; index < length; index++) {
                JSONObject entryObject = entriesArray.optJSONObject(index);
                if (entryObject == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                if (!hasExactKeys(entryObject, new LinkedHashSet<>(Arrays.asList("openedEventId", "ownerAlias", "eventAlias", "notificationKeyAlias", "journalOwnerAlias", "journalEventAlias", "presentationRevision", "clickedAtMs", "expiresAtMs")))) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                Object openedEventIdValue = entryObject.opt("openedEventId");
                String openedEventId;
                if (openedEventIdValue instanceof String) {
                    openedEventId = (String) openedEventIdValue;
                } else {
                    openedEventId = null;
                }
                if (openedEventId == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                Object ownerAliasValue = entryObject.opt("ownerAlias");
                String ownerAlias;
                if (ownerAliasValue instanceof String) {
                    ownerAlias = (String) ownerAliasValue;
                } else {
                    ownerAlias = null;
                }
                if (ownerAlias == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                Object eventAliasValue = entryObject.opt("eventAlias");
                String eventAlias;
                if (eventAliasValue instanceof String) {
                    eventAlias = (String) eventAliasValue;
                } else {
                    eventAlias = null;
                }
                if (eventAlias == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                Object notificationKeyAliasValue = entryObject.opt("notificationKeyAlias");
                String notificationKeyAlias;
                if (notificationKeyAliasValue instanceof String) {
                    notificationKeyAlias = (String) notificationKeyAliasValue;
                } else {
                    notificationKeyAlias = null;
                }
                if (notificationKeyAlias == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                Object journalOwnerAliasValue = entryObject.opt("journalOwnerAlias");
                String journalOwnerAlias;
                if (journalOwnerAliasValue instanceof String) {
                    journalOwnerAlias = (String) journalOwnerAliasValue;
                } else {
                    journalOwnerAlias = null;
                }
                if (journalOwnerAlias == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                Object journalEventAliasValue = entryObject.opt("journalEventAlias");
                String journalEventAlias;
                if (journalEventAliasValue instanceof String) {
                    journalEventAlias = (String) journalEventAliasValue;
                } else {
                    journalEventAlias = null;
                }
                if (journalEventAlias == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                Long presentationRevision = asLong(entryObject.opt("presentationRevision"));
                if (presentationRevision == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                long presentationRevisionLong = presentationRevision.longValue();
                Long clickedAtMs = asLong(entryObject.opt("clickedAtMs"));
                if (clickedAtMs == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                long clickedAtMsLong = clickedAtMs.longValue();
                Long expiresAtMs = asLong(entryObject.opt("expiresAtMs"));
                if (expiresAtMs == null) {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
                long expiresAtMsLong = expiresAtMs.longValue();
                RemoteRtcOpenedReceiptOutboxEntry entry = new RemoteRtcOpenedReceiptOutboxEntry(openedEventId, fingerprint, ownerAlias, eventAlias, notificationKeyAlias, journalOwnerAlias, journalEventAlias, presentationRevisionLong, clickedAtMsLong, expiresAtMsLong);
                String slotKey = ownerAlias + '\u0000' + eventAlias + '\u0000' + notificationKeyAlias + '\u0000' + presentationRevisionLong;
                boolean isValidOutboxEntry = false;
                if (uuidPattern.matcher(openedEventId).matches()) {
                    RemoteRtcOpenedReceiptRecovery candidate = new RemoteRtcOpenedReceiptRecovery(fingerprint, ownerAlias, eventAlias, notificationKeyAlias, journalOwnerAlias, journalEventAlias, presentationRevisionLong, clickedAtMsLong, expiresAtMsLong);
                    if (isValidRtcEntry(candidate)) {
                        isValidOutboxEntry = true;
                    }
                }

                if (isValidOutboxEntry && seenIds.add(openedEventId) && seenSlots.add(slotKey)) {
                    entries.add(entry);
                } else {
                    ArrayList emptyEntries = new ArrayList();
                    return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
                }
            }
            return new ParsedOpenedReceiptOutbox(fingerprint, entries, false);
        } catch (Throwable parseFailure) {
            ArrayList emptyEntries = new ArrayList();
            return new ParsedOpenedReceiptOutbox(null, emptyEntries, true);
        }
    }

    public static ArrayList parsePendingUnbinds(String stored) {
        if (stored == null || StringsKt.isBlank(stored)) {
            return new ArrayList();
        }
        if (stored.length() > 163840) {
            Log.e("QlPush", "pending unbind queue exceeded storage limit");
            return null;
        }
        try {
            JSONArray jsonArray = new JSONArray(stored);
            if (jsonArray.length() > 32) {
                return null;
            }
            ArrayList result = new ArrayList();
            int length = jsonArray.length();
            for (int index = 0; index < length; index++) {
                JSONObject entryObj = jsonArray.optJSONObject(index);
                if (entryObj == null) {
                    return null;
                }
                String userId = entryObj.optString("userId");
                if (!isValidBindingId(userId)) {
                    return null;
                }
                Long authEpoch = null;
                if (entryObj.has("authEpoch") && !entryObj.isNull("authEpoch")) {
                    long raw = entryObj.optLong("authEpoch", -1L);
                    if (raw < 0L) {
                        return null;
                    }
                    authEpoch = raw;
                }
                String tokenAtBind = entryObj.optString("tokenAtBind");
                tokenAtBind = (tokenAtBind.length() <= 0 ? null : tokenAtBind);
                if (tokenAtBind == null || !isValidToken(tokenAtBind)) {
                    tokenAtBind = null;
                }
                if (entryObj.has("tokenAtBind") && !entryObj.isNull("tokenAtBind")) {
                    String rawToken = entryObj.optString("tokenAtBind");
                    // A stored token that does not validate makes the whole queue unreadable.
                    if (rawToken.length() > 0 && tokenAtBind == null) {
                        return null;
                    }
                }
                PendingUnbind entry = new PendingUnbind(userId, authEpoch, tokenAtBind);
                boolean exists = false;
                for (Object item : result) {
                    if (Objects.equals(((PendingUnbind) item).compositeKey(), entry.compositeKey())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    result.add(entry);
                }
            }
            return result;
        } catch (Throwable parseFailure) {
            Log.e("QlPush", "pending unbind queue JSON was invalid");
            return null;
        }
    }

    public static JSONArray serializePendingUnbinds(ArrayList entries) {
        try {
            JSONArray result = new JSONArray();
            for (Object item : entries) {
                PendingUnbind it = (PendingUnbind) item;
                Object authEpochValue = it.authEpoch;
                if (authEpochValue == null) {
                    authEpochValue = JSONObject.NULL;
                }
                Object tokenAtBindValue = it.tokenAtBind;
                if (tokenAtBindValue == null) {
                    tokenAtBindValue = JSONObject.NULL;
                }
                JSONObject json = new JSONObject().put("userId", it.userId).put("authEpoch", authEpochValue).put("tokenAtBind", tokenAtBindValue);
                result.put(json);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static PersistResult persistOpenedEvent(SharedPreferences prefs, JSONObject payload, RemoteRtcOpenedReceiptRecovery rtcRecovery, RemoteOrdinaryLifecycleReceipt ordinaryReceipt) {
        synchronized (receiptLock) {
            try {
                if (!recoverPreimage(prefs)) {
                    return PersistResult.FAILED;
                }
                if (rtcRecovery != null && ordinaryReceipt != null) {
                    return PersistResult.FAILED;
                }
                if (ordinaryReceipt != null) {
                    if (ordinaryReceipt.kind != NotificationChoice.CLICKED) {
                        return PersistResult.FAILED;
                    }
                    if (!isLiveOrdinaryReceipt(ordinaryReceipt)) {
                        return PersistResult.FAILED;
                    }
                }
                long nowMs = System.currentTimeMillis();
                ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                ParsedDismissOutbox parsedDismiss;
                if (ordinaryReceipt == null) {
                    parsedDismiss = new ParsedDismissOutbox(new ArrayList(), false);
                } else {
                    parsedDismiss = parseDismissOutbox(prefs.getString("remoteOrdinaryDismissReceiptOutboxV1", null));
                }

                if (parsedRtc.corrupted) {
                    return PersistResult.FAILED;
                }
                if (rtcRecovery != null && !isValidRtcEntry(rtcRecovery)) {
                    return PersistResult.FAILED;
                }
                if ((rtcRecovery != null || ordinaryReceipt != null) && parsedOpened.corrupted) {
                    return PersistResult.FAILED;
                }
                if (rtcRecovery != null) {
                    String storedKeyFingerprint = parsedRtc.keyFingerprint;
                    if (storedKeyFingerprint != null && !storedKeyFingerprint.equals(rtcRecovery.keyFingerprint)) {
                        return PersistResult.FAILED;
                    }
                }
                ArrayList liveRtcEventIds = new ArrayList();
                for (Object item : parsedRtc.entries) {
                    liveRtcEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                }
                Set liveRtcIds = new LinkedHashSet(liveRtcEventIds);
                if (parsedOpened.corrupted && !liveRtcIds.isEmpty()) {
                    return PersistResult.FAILED;
                }
                JSONArray liveQueue = buildLiveOpened(parsedOpened.queue, nowMs, liveRtcIds);
                for (Object liveRtcId : liveRtcIds) {
                    if (countEventId(liveQueue, (String) liveRtcId) != 1) {
                        return PersistResult.FAILED;
                    }
                }
                if (ordinaryReceipt != null) {
                    for (Object item : parsedDismiss.entries) {
                        RemoteOrdinaryLifecycleReceipt dismissed = (RemoteOrdinaryLifecycleReceipt) item;
                        if (dismissed.expiresAtMs > nowMs && Objects.equals(ordinaryReceiptKey(dismissed), ordinaryReceiptKey(ordinaryReceipt))) {
                            return PersistResult.FAILED;
                        }
                    }
                }
                if (rtcRecovery != null) {
                    ArrayList expiredEntries = new ArrayList();
                    for (Object item : parsedRtc.entries) {
                        if (((RemoteRtcOpenedReceiptOutboxEntry) item).expiresAtMs <= nowMs) {
                            expiredEntries.add(item);
                        }
                    }
                    if (!expiredEntries.isEmpty()) {
                        ArrayList expiredEventIds = new ArrayList();
                        for (Object item : expiredEntries) {
                            expiredEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                        }
                        Set expiredIds = new LinkedHashSet(expiredEventIds);
                        for (int retainIndex = liveQueue.length() - 1; -1 < retainIndex; retainIndex--) {
                            JSONObject entryObj = liveQueue.optJSONObject(retainIndex);
                            String storedEventId;
                            if (entryObj != null) {
                                storedEventId = entryObj.optString("eventId");
                            } else {
                                storedEventId = null;
                            }
                            if (expiredIds.contains(storedEventId)) {
                                liveQueue.remove(retainIndex);
                            }
                        }
                        parsedRtc.entries.removeAll(new LinkedHashSet(expiredEntries));
                        if (!saveRtcOutbox(prefs, liveQueue, rtcRecovery.keyFingerprint, parsedRtc.entries)) {
                            return PersistResult.FAILED;
                        }
                    }
                }

                String dedupeKey = ordinaryDedupeKey(payload);
                if (dedupeKey == null) {
                    return PersistResult.FAILED;
                }
                JSONObject existingRecord = null;
                int length = liveQueue.length();
                for (int index = 0; index < length; index++) {
                    JSONObject stored = liveQueue.optJSONObject(index);
                    if (stored != null && Objects.equals(stored.optString("dedupeKey"), dedupeKey)) {
                        existingRecord = stored;
                        break;
                    }
                }

                if (existingRecord != null) {
                    RemoteOrdinaryLifecycleReceipt existingReceipt = parseLifecycleReceipt(existingRecord);
                    if (ordinaryReceipt != null) {
                        boolean leased = existingRecord.optString("leaseId").length() > 0;
                        DuplicateVerdict decision = Objects.equals(existingReceipt, ordinaryReceipt) && !leased ? DuplicateVerdict.EXACT_DUPLICATE : DuplicateVerdict.REJECT;
                        if (decision != DuplicateVerdict.EXACT_DUPLICATE) {
                            return PersistResult.FAILED;
                        }
                        if (parsedDismiss.corrupted && !persistDismissOutbox(prefs, liveQueue, Collections.emptyList())) {
                            return PersistResult.FAILED;
                        }
                        return PersistResult.DUPLICATE;
                    }
                    if (existingReceipt != null) {
                        return PersistResult.FAILED;
                    }
                    if (rtcRecovery == null) {
                        if ((parsedOpened.corrupted || liveQueue.length() != parsedOpened.queue.length()) && !persistPendingOpened(prefs, liveQueue)) {
                            return PersistResult.FAILED;
                        }
                        return PersistResult.DUPLICATE;
                    }
                    String openedEventId = existingRecord.optString("eventId");
                    RemoteRtcOpenedReceiptOutboxEntry existing = null;
                    boolean found = false;
                    for (Object item : parsedRtc.entries) {
                        if (!((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId.equals(openedEventId)) {
                            continue;
                        }
                        if (found) {
                            existing = null;
                            break;
                        }
                        existing = (RemoteRtcOpenedReceiptOutboxEntry) item;
                        found = true;
                    }
                    if (existing != null) {
                        RemoteRtcOpenedReceiptRecovery persisted = new RemoteRtcOpenedReceiptRecovery(existing.keyFingerprint, existing.ownerAlias, existing.eventAlias, existing.notificationKeyAlias, existing.journalOwnerAlias, existing.journalEventAlias, existing.presentationRevision, existing.clickedAtMs, existing.expiresAtMs);
                        return persisted.equals(rtcRecovery) ? PersistResult.DUPLICATE : PersistResult.FAILED;
                    }
                    if (parsedRtc.entries.size() >= 16) {
                        Log.w("QlPush", "remote RTC opened receipt outbox full");
                        return PersistResult.FAILED;
                    }
                    parsedRtc.entries.add(new RemoteRtcOpenedReceiptOutboxEntry(openedEventId, rtcRecovery.keyFingerprint, rtcRecovery.ownerAlias, rtcRecovery.eventAlias, rtcRecovery.notificationKeyAlias, rtcRecovery.journalOwnerAlias, rtcRecovery.journalEventAlias, rtcRecovery.presentationRevision, rtcRecovery.clickedAtMs, rtcRecovery.expiresAtMs));
                    return saveRtcOutbox(prefs, liveQueue, rtcRecovery.keyFingerprint, parsedRtc.entries) ? PersistResult.DUPLICATE : PersistResult.FAILED;
                }

                if (rtcRecovery != null && parsedRtc.entries.size() >= 16) {
                    Log.w("QlPush", "remote RTC opened receipt outbox full");
                    return PersistResult.FAILED;
                }
                if (liveQueue.length() >= 16) {
                    if (parsedOpened.corrupted || liveQueue.length() != parsedOpened.queue.length()) {
                        persistPendingOpened(prefs, liveQueue);
                    }
                    Log.w("QlPush", "opened queue full");
                    return PersistResult.FAILED;
                }
                String eventId = UUID.randomUUID().toString();
                JSONObject record = new JSONObject().put("v", 1).put("eventId", eventId).put("capturedAt", nowMs).put("dedupeKey", dedupeKey).put("payload", payload);
                if (ordinaryReceipt != null) {
                    record.put("ordinaryLifecycleReceipt", serializeOrdinaryReceipt(ordinaryReceipt));
                }
                liveQueue.put(record);
                boolean saved;
                if (rtcRecovery == null) {
                    if (ordinaryReceipt != null && parsedDismiss.corrupted) {
                        saved = persistDismissOutbox(prefs, liveQueue, Collections.emptyList());
                    } else {
                        saved = persistPendingOpened(prefs, liveQueue);
                    }
                } else {
                    parsedRtc.entries.add(new RemoteRtcOpenedReceiptOutboxEntry(eventId, rtcRecovery.keyFingerprint, rtcRecovery.ownerAlias, rtcRecovery.eventAlias, rtcRecovery.notificationKeyAlias, rtcRecovery.journalOwnerAlias, rtcRecovery.journalEventAlias, rtcRecovery.presentationRevision, rtcRecovery.clickedAtMs, rtcRecovery.expiresAtMs));
                    saved = saveRtcOutbox(prefs, liveQueue, rtcRecovery.keyFingerprint, parsedRtc.entries);
                }
                return saved ? PersistResult.PERSISTED : PersistResult.FAILED;
            } catch (Throwable persistFailure) {
                Log.e("QlPush", "event=opened-persist-failed type=" + persistFailure.getClass().getSimpleName());
                return PersistResult.FAILED;
            }
        }
    }

    public static boolean commitWithPreimage(SharedPreferences prefs, SharedPreferences.Editor editor, Map preimage) {
        boolean success = commitEditor(editor);
        AtomicBoolean state = restoreUncertain;
        if (success) {
            state.set(false);
            return true;
        }
        SharedPreferences.Editor snapshot = prefs.edit();
        for (Object item : preimage.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            StoredBindingValue pref = (StoredBindingValue) entry.getValue();
            if (pref.present) {
                snapshot.putString(key, pref.value);
            } else {
                snapshot.remove(key);
            }
        }
        if (commitEditor(snapshot)) {
            state.set(false);
            return false;
        }
        state.set(true);
        Log.e("QlPush", "opened route/outbox preimage disk restore was uncertain");
        return false;
    }

    public static boolean persistPendingOpened(SharedPreferences prefs, JSONArray queue) {
        SharedPreferences.Editor editor = prefs.edit();
        if (queue.length() == 0) {
            editor.remove("pendingOpened");
        } else {
            editor.putString("pendingOpened", queue.toString());
        }
        Map preimage = new LinkedHashMap();
        preimage.put("pendingOpened", snapshotPreference(prefs, "pendingOpened"));
        return commitWithPreimage(prefs, editor, preimage);
    }

    public static boolean saveRtcOutbox(SharedPreferences prefs, JSONArray visibleQueue, String existingFingerprint, ArrayList retainedEntries) throws JSONException {
        if (retainedEntries.size() > 16 || !fingerprintPattern.matcher(existingFingerprint).matches()) {
            return false;
        }
        for (Object entry : retainedEntries) {
            RemoteRtcOpenedReceiptOutboxEntry it = (RemoteRtcOpenedReceiptOutboxEntry) entry;
            if (!Objects.equals(it.keyFingerprint, existingFingerprint)) {
                return false;
            }
            if (!uuidPattern.matcher(it.openedEventId).matches() || !isValidRtcEntry(new RemoteRtcOpenedReceiptRecovery(it.keyFingerprint, it.ownerAlias, it.eventAlias, it.notificationKeyAlias, it.journalOwnerAlias, it.journalEventAlias, it.presentationRevision, it.clickedAtMs, it.expiresAtMs))) {
                return false;
            }
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (visibleQueue.length() == 0) {
            editor.remove("pendingOpened");
        } else {
            editor.putString("pendingOpened", visibleQueue.toString());
        }
        if (retainedEntries.isEmpty()) {
            editor.remove("remoteRtcOpenedReceiptOutboxV1");
        } else {
            JSONArray entries = new JSONArray();
            for (Object entry : retainedEntries) {
                RemoteRtcOpenedReceiptOutboxEntry it = (RemoteRtcOpenedReceiptOutboxEntry) entry;
                entries.put(new JSONObject().put("openedEventId", it.openedEventId).put("ownerAlias", it.ownerAlias).put("eventAlias", it.eventAlias).put("notificationKeyAlias", it.notificationKeyAlias).put("journalOwnerAlias", it.journalOwnerAlias).put("journalEventAlias", it.journalEventAlias).put("presentationRevision", it.presentationRevision).put("clickedAtMs", it.clickedAtMs).put("expiresAtMs", it.expiresAtMs));
            }
            JSONObject outbox = new JSONObject().put("v", 1).put("fingerprint", existingFingerprint).put("entries", entries);
            String raw = outbox.toString();
            if (raw.length() > 65536) {
                return false;
            }
            editor.putString("remoteRtcOpenedReceiptOutboxV1", raw);
        }
        Map preimage = new LinkedHashMap();
        preimage.put("pendingOpened", snapshotPreference(prefs, "pendingOpened"));
        preimage.put("remoteRtcOpenedReceiptOutboxV1", snapshotPreference(prefs, "remoteRtcOpenedReceiptOutboxV1"));
        return commitWithPreimage(prefs, editor, preimage);
    }

    public static boolean persistOwnerTeardown(SharedPreferences prefs, PendingOwnerTeardown teardown) {
        try {
            if (prefs.contains("pendingOwnerTeardownV1")) {
                return false;
            }
            JSONObject raw = new JSONObject().put("v", 2).put("kind", teardown.kind.getWireValue()).put("userId", teardown.userId == null ? JSONObject.NULL : teardown.userId).put("providerBindingAlias", teardown.providerBindingAlias == null ? JSONObject.NULL : teardown.providerBindingAlias).put("authEpoch", teardown.authEpoch == null ? JSONObject.NULL : teardown.authEpoch).put("tokenAtBind", teardown.tokenAtBind == null ? JSONObject.NULL : teardown.tokenAtBind);
            String encoded = raw.toString();
            SharedPreferences.Editor write = prefs.edit().putString("pendingOwnerTeardownV1", encoded);
            if (commitTeardownEditor(write)) {
                return true;
            }
            SharedPreferences.Editor remove = prefs.edit().remove("pendingOwnerTeardownV1");
            if (!commitTeardownEditor(remove)) {
                Log.e("QlPush", "owner teardown intent preimage disk restore was uncertain");
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean persistDismissOutbox(SharedPreferences prefs, JSONArray visibleQueue, List entries) throws JSONException {
        if (entries.size() > 16) {
            return false;
        }
        for (Object item : entries) {
            RemoteOrdinaryLifecycleReceipt it = (RemoteOrdinaryLifecycleReceipt) item;
            if (it.kind != NotificationChoice.DISMISSED || !isLiveOrdinaryReceipt(it)) {
                return false;
            }
        }
        List keys = new ArrayList(entries.size());
        Iterator it2 = entries.iterator();
        while (it2.hasNext()) {
            keys.add(ordinaryReceiptKey((RemoteOrdinaryLifecycleReceipt) it2.next()));
        }
        if (new LinkedHashSet(keys).size() != entries.size()) {
            return false;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (visibleQueue.length() == 0) {
            editor.remove("pendingOpened");
        } else {
            editor.putString("pendingOpened", visibleQueue.toString());
        }
        if (entries.isEmpty()) {
            editor.remove("remoteOrdinaryDismissReceiptOutboxV1");
        } else {
            JSONArray receipts = new JSONArray();
            for (Object item : entries) {
                receipts.put(serializeOrdinaryReceipt((RemoteOrdinaryLifecycleReceipt) item));
            }
            JSONObject outbox = new JSONObject().put("v", 1).put("entries", receipts);
            String raw = outbox.toString();
            if (raw.length() > 32768) {
                return false;
            }
            editor.putString("remoteOrdinaryDismissReceiptOutboxV1", raw);
        }
        Map preimage = new LinkedHashMap();
        preimage.put("pendingOpened", snapshotPreference(prefs, "pendingOpened"));
        preimage.put("remoteOrdinaryDismissReceiptOutboxV1", snapshotPreference(prefs, "remoteOrdinaryDismissReceiptOutboxV1"));
        return commitWithPreimage(prefs, editor, preimage);
    }

    public static SharedPreferences getPushPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("peltatro_push", 0);
    }

    public static int countEventId(JSONArray queue, String eventId) {
        int count = 0;
        int length = queue.length();
        for (int i = 0; i < length; i++) {
            JSONObject entry = queue.optJSONObject(i);
            String itEventId = entry != null ? entry.optString("eventId") : null;
            if (Objects.equals(itEventId, eventId)) {
                count++;
            }
        }
        return count;
    }

    public static BindingStatus processBinding(Context context) {
        try {
            if (!ensureOwnerRecovered(context)) {
                return BindingStatus.STORAGE_FAILED;
            }
            int index = 0;
            while (index < 8) {
                OutboxDrainOutcome drain = drainPendingUnbinds(context);
                switch (drain) {
                    case RETRY:
                        return BindingStatus.PENDING_UNBIND;
                    case STORAGE_FAILED:
                        return BindingStatus.STORAGE_FAILED;
                    case OPERATOR_ACTION:
                        return BindingStatus.OPERATOR_ACTION;
                    case DRAINED:
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                DesiredBinding desired;
                ActiveBinding active;
                String token;
                synchronized (bindingLock) {
                    SharedPreferences prefs = getPushPrefs(context);
                    desired = readDesiredBinding(prefs);
                    active = readActiveBinding(prefs);
                    token = readToken(prefs);
                }
                if (active != null && !isActiveBindingCurrent(active, desired, token)) {
                    // The active provider binding no longer matches the desired one: queue its removal first.
                    PendingUnbind activeEntry = new PendingUnbind(active.providerBindingAlias, active.authEpoch, active.token);
                    BindingStatus unbindFailure = enqueueUnbind(context, activeEntry);
                    if (unbindFailure != null) {
                        return unbindFailure;
                    }
                } else {
                    if (desired == null) {
                        return BindingStatus.UNBOUND;
                    }
                    if (token == null || token.length() == 0) {
                        return BindingStatus.PENDING_TOKEN;
                    }
                    if (active != null && isActiveBindingCurrent(active, desired, token) && Objects.equals(activeToken, token)) {
                        return BindingStatus.BOUND;
                    }
                    ResultPbPB result;
                    try {
                        String providerBindingAlias = desired.providerBindingAlias;
                        BIND providerClient = new BIND();
                        try {
                            result = providerClient.bind(context, providerBindingAlias, token, "");
                            N6.A0_2.c(result, "MPPush_Bind");
                        } catch (s4.e_2 rpcFailure) {
                            N6.A0_2.b("MPPush_Bind", rpcFailure);
                            throw rpcFailure;
                        }
                    } catch (Throwable bindThrowable) {
                        Log.e("QlPush", "bind failed type=".concat(bindThrowable.getClass().getSimpleName()));
                        switch (FailureClassifier.classify(bindThrowable)) {
                            case RETRY:
                                return BindingStatus.PENDING_RETRY;
                            case OPERATOR_ACTION:
                                return BindingStatus.OPERATOR_ACTION;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    if (!result.success) {
                        Log.w("QlPush", "bind rejected code=" + result.code);
                        switch (FailureClassifier.classifyCode(result.code)) {
                            case RETRY:
                                return BindingStatus.PENDING_RETRY;
                            case OPERATOR_ACTION:
                                return BindingStatus.OPERATOR_ACTION;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    boolean current;
                    synchronized (bindingLock) {
                        SharedPreferences prefs = getPushPrefs(context);
                        current = Objects.equals(readDesiredBinding(prefs), desired) && Objects.equals(readToken(prefs), token);
                    }
                    if (current) {
                        String userId = desired.userId;
                        String providerAlias = desired.providerBindingAlias;
                        long epoch = desired.authEpoch;
                        boolean commitResult;
                        synchronized (bindingLock) {
                            SharedPreferences.Editor edit = getPushPrefs(context).edit();
                            JSONObject json = new JSONObject().put("userId", userId).put("providerBindingAlias", providerAlias).put("authEpoch", epoch).put("token", token);
                            commitResult = edit.putString("activeBinding", json.toString()).commit();
                        }
                        if (commitResult) {
                            activeToken = token;
                            return BindingStatus.BOUND;
                        }
                    }
                    // The binding changed while the provider call ran: revoke what was just bound.
                    PendingUnbind staleActive = new PendingUnbind(desired.providerBindingAlias, desired.authEpoch, token);
                    BindingStatus revokeFailure = enqueueUnbind(context, staleActive);
                    if (revokeFailure != null) {
                        return revokeFailure;
                    }
                    switch (drainPendingUnbinds(context)) {
                        case RETRY:
                            return BindingStatus.PENDING_UNBIND;
                        case STORAGE_FAILED:
                            return BindingStatus.STORAGE_FAILED;
                        case OPERATOR_ACTION:
                            return BindingStatus.OPERATOR_ACTION;
                        case DRAINED:
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                index++;
            }
            return BindingStatus.PENDING_RETRY;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean ensureOwnerRecovered(Context context) {
        synchronized (bindingLock) {
            return applyOwnerTeardown(context);
        }
    }

    public static boolean applyOwnerTeardown(Context context) {
        SharedPreferences prefs = getPushPrefs(context);
        String stored = prefs.getString("pendingOwnerTeardownV1", null);
        if (stored == null) {
            return true;
        }
        PendingOwnerTeardown teardown = null;
        if (stored.length() <= 8192) {
            try {
                parse:
                {
                    JSONObject itJson = new JSONObject(stored);
                    int version = itJson.optInt("v", -1);
                    Set keys;
                    if (version == 1) {
                        keys = new LinkedHashSet<>(Arrays.asList("v", "kind", "userId", "authEpoch", "tokenAtBind"));
                    } else {
                        keys = new LinkedHashSet<>(Arrays.asList("v", "kind", "userId", "providerBindingAlias", "authEpoch", "tokenAtBind"));
                    }
                    if (!hasExactKeys(itJson, keys)) {
                        break parse;
                    }
                    if (version != 1 && version != 2) {
                        break parse;
                    }
                    Object kindValue = itJson.opt("kind");
                    String kindText;
                    if (kindValue instanceof String) {
                        kindText = (String) kindValue;
                    } else {
                        kindText = null;
                    }
                    if (kindText == null) {
                        break parse;
                    }
                    BindingAction kind = null;
                    boolean kindFound = false;
                    for (BindingAction candidate : BindingAction.values()) {
                        if (!Objects.equals(candidate.getWireValue(), kindText)) {
                            continue;
                        }
                        if (kindFound) {
                            kind = null;
                            break;
                        }
                        kind = candidate;
                        kindFound = true;
                    }
                    if (kind == null) {
                        break parse;
                    }
                    String userId;
                    if (itJson.isNull("userId")) {
                        userId = null;
                    } else {
                        Object userIdValue = itJson.opt("userId");
                        userId = userIdValue instanceof String ? (String) userIdValue : null;
                        if (userId == null) {
                            break parse;
                        }
                    }
                    String providerBindingAlias;
                    if (version == 1) {
                        providerBindingAlias = userId;
                    } else if (itJson.isNull("providerBindingAlias")) {
                        providerBindingAlias = null;
                    } else {
                        Object aliasValue = itJson.opt("providerBindingAlias");
                        providerBindingAlias = aliasValue instanceof String ? (String) aliasValue : null;
                        if (providerBindingAlias == null) {
                            break parse;
                        }
                    }
                    Long authEpoch;
                    if (itJson.isNull("authEpoch")) {
                        authEpoch = null;
                    } else {
                        Object epochValue = itJson.opt("authEpoch");
                        long rawEpoch;
                        if (epochValue instanceof Integer) {
                            rawEpoch = ((Number) epochValue).intValue();
                        } else if (epochValue instanceof Long) {
                            rawEpoch = ((Number) epochValue).longValue();
                        } else {
                            break parse;
                        }
                        if (rawEpoch < 0L) {
                            break parse;
                        }
                        authEpoch = rawEpoch;
                    }
                    String tokenAtBind;
                    if (itJson.isNull("tokenAtBind")) {
                        tokenAtBind = null;
                    } else {
                        Object tokenValue = itJson.opt("tokenAtBind");
                        tokenAtBind = tokenValue instanceof String ? (String) tokenValue : null;
                        if (tokenAtBind == null || !isValidToken(tokenAtBind)) {
                            break parse;
                        }
                    }
                    switch (kind) {
                        case UNBIND:
                            if (!(userId != null && userIdPattern.matcher(userId).matches() && providerBindingAlias != null && isValidBindingId(providerBindingAlias))) {
                                break parse;
                            }
                            break;
                        case REPLACE:
                            if (!(userId != null && userIdPattern.matcher(userId).matches() && providerBindingAlias != null && isValidBindingId(providerBindingAlias) && authEpoch != null && tokenAtBind == null)) {
                                break parse;
                            }
                            break;
                        case CLEAR_ALL:
                            if (!(userId == null && providerBindingAlias == null && authEpoch == null && tokenAtBind == null)) {
                                break parse;
                            }
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    teardown = new PendingOwnerTeardown(kind, userId, providerBindingAlias, authEpoch, tokenAtBind);
                }
            } catch (Throwable parseFailure) {
                teardown = null;
            }
        }
        if (teardown == null) {
            return false;
        }

        // Only an unbind is scoped to one owner; replace and clear-all clean every owner.
        String ownerUserId;
        switch (teardown.kind) {
            case UNBIND:
                ownerUserId = teardown.userId;
                break;
            case REPLACE:
            case CLEAR_ALL:
                ownerUserId = null;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        Context appContext = context.getApplicationContext();
        boolean cleanupOk;
        synchronized (RemoteNotificationRegistry.LOCK) {
            try {
                SharedPreferences registry = RemoteNotificationRegistry.registryPrefs(appContext);
                NotificationManager nm = appContext.getSystemService(NotificationManager.class);
                if (!RtcRegistry.rollbackRegistry(appContext, nm, ownerUserId)) {
                    Log.e("QlPush", "remote RTC owner cleanup failed");
                    cleanupOk = false;
                } else if (!RemoteNotificationRegistry.reconcileReplacementHandoffs(appContext, ownerUserId)) {
                    Log.e("QlPush", "remote replacement handoff owner cleanup failed");
                    cleanupOk = false;
                } else {
                    List ownerKeys;
                    if (ownerUserId == null) {
                        ownerKeys = new ArrayList();
                        for (String key : registry.getAll().keySet()) {
                            if (key.startsWith("owner:")) {
                                ownerKeys.add(key);
                            }
                        }
                    } else {
                        ownerKeys = Collections.singletonList(RemoteNotificationRegistry.ownerKey(ownerUserId));
                    }
                    Set<String> emptySet = Collections.emptySet();
                    Set<String> existingNullData = registry.getStringSet("ordinary-null-data", emptySet);
                    Set<String> nullData = new LinkedHashSet<>(existingNullData != null ? existingNullData : emptySet);
                    if (ownerUserId == null) {
                        ArrayList<String> storedSlots = new ArrayList<>();
                        for (Object ownerKeyValue : ownerKeys) {
                            String ownerKey = (String) ownerKeyValue;
                            Set<String> slotIds = registry.getStringSet(ownerKey, emptySet);
                            if (slotIds == null) {
                                slotIds = emptySet;
                            }
                            ArrayList<String> ownerSlotKeys = new ArrayList<>(slotIds.size());
                            for (String notificationId : slotIds) {
                                ownerSlotKeys.add(RemoteNotificationRegistry.hashSlotKey(ownerKey, notificationId));
                            }
                            storedSlots.addAll(ownerSlotKeys);
                        }
                        nullData.retainAll(new LinkedHashSet<>(storedSlots));
                    }
                    cleanupOk = true;
                    for (Object ownerKeyValue : ownerKeys) {
                        String ownerKey = (String) ownerKeyValue;
                        Set<String> slotIds = registry.getStringSet(ownerKey, emptySet);
                        if (slotIds == null) {
                            slotIds = emptySet;
                        }
                        Set<String> mutableSlotIds = new LinkedHashSet<>(slotIds);
                        LinkedHashSet<String> lifecycleKeys = new LinkedHashSet<>();
                        for (String id : new ArrayList<>(mutableSlotIds)) {
                            Integer notificationId = StringsKt.toIntOrNull(id);
                            if (notificationId == null) {
                                mutableSlotIds.remove(id);
                                nullData.remove(RemoteNotificationRegistry.hashSlotKey(ownerKey, id));
                                lifecycleKeys.add(RemoteNotificationRegistry.ordinaryLifecycleKey(ownerKey, id));
                                continue;
                            }
                            try {
                                nm.cancel(notificationId.intValue());
                                mutableSlotIds.remove(id);
                                nullData.remove(RemoteNotificationRegistry.hashSlotKey(ownerKey, id));
                                lifecycleKeys.add(RemoteNotificationRegistry.ordinaryLifecycleKey(ownerKey, id));
                            } catch (RuntimeException cancelError) {
                                Log.w("QlPush", "remote notification cancel failed", cancelError);
                                cleanupOk = false;
                            }
                        }
                        SharedPreferences.Editor editor = registry.edit();
                        if (mutableSlotIds.isEmpty()) {
                            editor.remove(ownerKey);
                        } else {
                            editor.putStringSet(ownerKey, mutableSlotIds);
                        }
                        if (nullData.isEmpty()) {
                            editor.remove("ordinary-null-data");
                        } else {
                            editor.putStringSet("ordinary-null-data", nullData);
                        }
                        for (String lifecycleKey : lifecycleKeys) {
                            editor.remove(lifecycleKey);
                        }
                        if (!editor.commit()) {
                            Log.e("QlPush", "remote notification owner cleanup failed");
                            cleanupOk = false;
                        }
                    }
                    for (StatusBarNotification statusBarNotification : nm.getActiveNotifications()) {
                        if (statusBarNotification.getId() >= 0) {
                            try {
                                nm.cancel(statusBarNotification.getId());
                            } catch (RuntimeException vendorCancelError) {
                                Log.w("QlPush", "vendor notification cancel failed", vendorCancelError);
                                cleanupOk = false;
                            }
                        }
                    }
                    if (ownerUserId == null && cleanupOk) {
                        SharedPreferences.Editor editor = registry.edit().remove("ordinary-null-data");
                        ArrayList<String> slotKeys = new ArrayList<>();
                        for (String key : registry.getAll().keySet()) {
                            if (key.startsWith("ordinary-lifecycle-slot:")) {
                                slotKeys.add(key);
                            }
                        }
                        for (String slotKey : slotKeys) {
                            editor.remove(slotKey);
                        }
                        if (!editor.commit()) {
                            Log.e("QlPush", "remote lifecycle slot cleanup failed");
                            cleanupOk = false;
                        }
                    }
                }
            } catch (RuntimeException clearError) {
                Log.e("QlPush", "remote notification cleanup failed", clearError);
                cleanupOk = false;
            }
        }

        if (!cleanupOk) {
            return false;
        }
        DesiredBinding replacement;
        if (teardown.kind == BindingAction.REPLACE) {
            String userId = teardown.userId;
            if (userId == null) {
                return false;
            }
            String providerBindingAlias = teardown.providerBindingAlias;
            if (providerBindingAlias == null) {
                return false;
            }
            Long authEpoch = teardown.authEpoch;
            if (authEpoch == null) {
                return false;
            }
            replacement = new DesiredBinding(authEpoch, userId, providerBindingAlias);
        } else {
            replacement = null;
        }

        Map preimage = new LinkedHashMap();
        preimage.put("desiredBinding", snapshotPreference(prefs, "desiredBinding"));
        preimage.put("pendingUnbinds", snapshotPreference(prefs, "pendingUnbinds"));
        preimage.put("userId", snapshotPreference(prefs, "userId"));
        SharedPreferences.Editor editor = prefs.edit();
        switch (teardown.kind) {
            case UNBIND: {
                String userId = teardown.userId;
                if (userId == null) {
                    return false;
                }
                String providerBindingAlias = teardown.providerBindingAlias;
                if (providerBindingAlias == null) {
                    return false;
                }
                ArrayList pendingUnbinds = parsePendingUnbinds(prefs.getString("pendingUnbinds", null));
                if (pendingUnbinds == null) {
                    return false;
                }
                PendingUnbind entry = new PendingUnbind(providerBindingAlias, teardown.authEpoch, teardown.tokenAtBind);
                boolean exists = false;
                for (Object it : pendingUnbinds) {
                    if (Objects.equals(((PendingUnbind) it).compositeKey(), entry.compositeKey())) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    if (pendingUnbinds.size() >= 32) {
                        return false;
                    }
                    pendingUnbinds.add(entry);
                }
                editor.putString("pendingUnbinds", serializePendingUnbinds(pendingUnbinds).toString());
                DesiredBinding current = readDesiredBinding(prefs);
                if (current != null && Objects.equals(current.userId, userId) && Objects.equals(current.providerBindingAlias, providerBindingAlias)) {
                    Long authEpoch = teardown.authEpoch;
                    if (authEpoch == null || current.authEpoch == authEpoch.longValue()) {
                        editor.remove("desiredBinding");
                    }
                }
                break;
            }
            case REPLACE:
                if (replacement == null) {
                    return false;
                }
                editor.putString("desiredBinding", serializeDesiredBinding(replacement).toString()).remove("userId");
                break;
            case CLEAR_ALL:
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (commitTeardownEditor(editor)) {
            SharedPreferences.Editor clearIntent = prefs.edit().remove("pendingOwnerTeardownV1");
            if (!commitTeardownEditor(clearIntent)) {
                SharedPreferences.Editor restoreIntent = prefs.edit().putString("pendingOwnerTeardownV1", stored);
                commitTeardownEditor(restoreIntent);
                return false;
            }
            switch (teardown.kind) {
                case UNBIND: {
                    DesiredBinding cachedOwner = desiredBindingCache;
                    if (Objects.equals(cachedOwner != null ? cachedOwner.userId : null, teardown.userId)) {
                        DesiredBinding cachedAlias = desiredBindingCache;
                        if (Objects.equals(cachedAlias != null ? cachedAlias.providerBindingAlias : null, teardown.providerBindingAlias)) {
                            Long authEpoch = teardown.authEpoch;
                            if (authEpoch != null) {
                                DesiredBinding cachedEpoch = desiredBindingCache;
                                if (cachedEpoch == null || cachedEpoch.authEpoch != authEpoch.longValue()) {
                                    return true;
                                }
                            }
                            desiredBindingCache = null;
                            return true;
                        }
                    }
                    return true;
                }
                case REPLACE:
                    desiredBindingCache = replacement;
                    return true;
                case CLEAR_ALL:
                    return true;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        SharedPreferences.Editor restoreEditor = prefs.edit();
        for (Object item : preimage.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            StoredBindingValue pref = (StoredBindingValue) entry.getValue();
            if (pref.present) {
                restoreEditor.putString((String) entry.getKey(), pref.value);
            } else {
                restoreEditor.remove((String) entry.getKey());
            }
        }
        if (!commitTeardownEditor(restoreEditor)) {
            Log.e("QlPush", "owner teardown binding preimage disk restore was uncertain");
        }
        return false;
    }

    public static boolean clearAllOrPending(Context context) {
        synchronized (NotificationJournal.journalLock) {
            return retireOpenedForUser(context, null);
        }
    }

    public static boolean retireOpenedForUser(Context context, String userIdFilter) {
        Context appContext = context.getApplicationContext();
        RemoteOrdinaryLifecycleSnapshot snapshot = inspectOrdinaryOutbox(appContext);
        if (snapshot == null) {
            return false;
        }
        ArrayList clicks = new ArrayList();
        for (Object item : snapshot.clicks) {
            RemoteOrdinaryClickReceiptEntry click = (RemoteOrdinaryClickReceiptEntry) item;
            if (userIdFilter != null && !Objects.equals(click.receipt.binding.ownerAlias, userIdFilter)) {
                continue;
            }
            clicks.add(item);
        }
        ArrayList dismisses = new ArrayList();
        for (Object item : snapshot.dismisses) {
            RemoteOrdinaryLifecycleReceipt dismiss = (RemoteOrdinaryLifecycleReceipt) item;
            if (userIdFilter != null && !Objects.equals(dismiss.binding.ownerAlias, userIdFilter)) {
                continue;
            }
            dismisses.add(item);
        }
        if (clicks.isEmpty() && dismisses.isEmpty()) {
            return true;
        }
        long liveAt = System.currentTimeMillis();
        if (liveAt < 1L) {
            liveAt = 1L;
        }
        LinkedHashMap clickOutcomes = new LinkedHashMap();
        for (Object item : clicks) {
            RemoteOrdinaryLifecycleReceipt receipt = ((RemoteOrdinaryClickReceiptEntry) item).receipt;
            RecordOutcome outcome;
            if (receipt.expiresAtMs <= liveAt) {
                outcome = RecordOutcome.SUPERSEDED;
            } else {
                outcome = NotificationJournal.recordRemoteLifecycle(appContext, receipt);
            }
            clickOutcomes.put(item, outcome);
        }
        LinkedHashMap dismissOutcomes = new LinkedHashMap();
        for (Object item : dismisses) {
            RemoteOrdinaryLifecycleReceipt receipt = (RemoteOrdinaryLifecycleReceipt) item;
            RecordOutcome outcome;
            if (receipt.expiresAtMs <= liveAt) {
                outcome = RecordOutcome.SUPERSEDED;
            } else {
                outcome = NotificationJournal.recordRemoteLifecycle(appContext, receipt);
            }
            dismissOutcomes.put(item, outcome);
        }
        boolean anyRetry = false;
        for (Object outcome : clickOutcomes.values()) {
            if (outcome == RecordOutcome.RETRY) {
                anyRetry = true;
                break;
            }
        }
        if (!anyRetry) {
            for (Object outcome : dismissOutcomes.values()) {
                if (outcome == RecordOutcome.RETRY) {
                    anyRetry = true;
                    break;
                }
            }
        }

        boolean saved = false;
        synchronized (receiptLock) {
            try {
                settle:
                {
                    SharedPreferences prefs = getPushPrefs(appContext);
                    if (!recoverPreimage(prefs)) {
                        break settle;
                    }
                    ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                    ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                    ParsedDismissOutbox parsedDismiss = parseDismissOutbox(prefs.getString("remoteOrdinaryDismissReceiptOutboxV1", null));
                    if (parsedOpened.corrupted || parsedRtc.corrupted || parsedDismiss.corrupted) {
                        break settle;
                    }
                    ArrayList liveRtcEventIds = new ArrayList();
                    for (Object item : parsedRtc.entries) {
                        liveRtcEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                    }
                    Set liveRtcIds = new LinkedHashSet(liveRtcEventIds);
                    JSONArray liveQueue = buildLiveOpened(parsedOpened.queue, System.currentTimeMillis(), liveRtcIds);
                    for (Object rtcId : liveRtcIds) {
                        if (countEventId(liveQueue, (String) rtcId) != 1) {
                            saved = false;
                            break settle;
                        }
                    }
                    boolean changed = liveQueue.length() != parsedOpened.queue.length();
                    for (Object item : clickOutcomes.entrySet()) {
                        Map.Entry clickOutcome = (Map.Entry) item;
                        RemoteOrdinaryClickReceiptEntry click = (RemoteOrdinaryClickReceiptEntry) clickOutcome.getKey();
                        RecordOutcome outcome = (RecordOutcome) clickOutcome.getValue();
                        int queueIndex = -1;
                        int length = liveQueue.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject stored = liveQueue.optJSONObject(index);
                            String storedEventId = stored != null ? stored.optString("eventId") : null;
                            if (Objects.equals(storedEventId, click.openedEventId)) {
                                queueIndex = index;
                                break;
                            }
                        }
                        if (queueIndex < 0) {
                            continue;
                        }
                        JSONObject stored = liveQueue.optJSONObject(queueIndex);
                        if (stored == null || !Objects.equals(parseLifecycleReceipt(stored), click.receipt)) {
                            break settle;
                        }
                        ReceiptSettlement settlement;
                        switch (outcome) {
                            case RECORDED:
                            case ALREADY_RECORDED:
                                settlement = ReceiptSettlement.RECORDED;
                                break;
                            case RETRY:
                                settlement = ReceiptSettlement.RETRYABLE;
                                break;
                            default:
                                settlement = ReceiptSettlement.TERMINAL;
                                break;
                        }
                        // A recorded click keeps its route marker only for an unfiltered sweep.
                        RetentionAction action = settlement == ReceiptSettlement.RECORDED && userIdFilter == null || settlement == ReceiptSettlement.RETRYABLE ? RetentionAction.RETAIN_MARKER : RetentionAction.DROP_ROUTE;
                        switch (action) {
                            case RETAIN_MARKER:
                                break;
                            case DROP_ROUTE:
                                liveQueue.remove(queueIndex);
                                changed = true;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    }
                    for (Object item : dismissOutcomes.entrySet()) {
                        Map.Entry dismissOutcome = (Map.Entry) item;
                        RemoteOrdinaryLifecycleReceipt dismiss = (RemoteOrdinaryLifecycleReceipt) dismissOutcome.getKey();
                        if (dismissOutcome.getValue() != RecordOutcome.RETRY) {
                            int index = parsedDismiss.entries.indexOf(dismiss);
                            if (index >= 0) {
                                parsedDismiss.entries.remove(index);
                                changed = true;
                            }
                        }
                    }
                    saved = !changed ? true : persistDismissOutbox(prefs, liveQueue, parsedDismiss.entries);
                }
            } catch (Throwable retireFailure) {
                Log.e("QlPush", "remote ordinary lifecycle retirement failed type=" + retireFailure.getClass().getSimpleName());
                saved = false;
            }
        }
        if (!saved || anyRetry) {
            return false;
        }
        if (userIdFilter != null) {
            RemoteOrdinaryLifecycleSnapshot postSnapshot = inspectOrdinaryOutbox(appContext);
            if (postSnapshot == null) {
                return false;
            }
            for (Object item : postSnapshot.clicks) {
                if (Objects.equals(((RemoteOrdinaryClickReceiptEntry) item).receipt.binding.ownerAlias, userIdFilter)) {
                    return false;
                }
            }
            for (Object item : postSnapshot.dismisses) {
                if (Objects.equals(((RemoteOrdinaryLifecycleReceipt) item).binding.ownerAlias, userIdFilter)) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public static boolean recoverRtcOpenedReceipts(Context context) {
        Context appContext = context.getApplicationContext();
        List opened = inspectRtcOutbox(appContext);
        if (opened == null) {
            return false;
        }
        boolean retired = false;
        boolean drained = true;

        for (Object item : opened) {
            RemoteRtcOpenedReceiptOutboxEntry entry = (RemoteRtcOpenedReceiptOutboxEntry) item;
            RetryState state;
            recovery:
            {
                String currentOwnerAlias;
                try {
                    currentOwnerAlias = NotificationJournal.remoteRtcOwner(appContext, "u_1").keyFingerprint;
                } catch (Exception aliasFailure) {
                    Log.e("QlPush", "remote RTC opened recovery alias failed", aliasFailure);
                    state = RetryState.RETRY;
                    break recovery;
                }
                if (!Objects.equals(currentOwnerAlias, entry.keyFingerprint) || !RtcRegistry.isValidOutboxEntry(entry)) {
                    state = RetryState.RETRY;
                    break recovery;
                }
                long liveAtMs = System.currentTimeMillis();
                if (liveAtMs < 1L) {
                    liveAtMs = 1L;
                }
                if (entry.expiresAtMs <= liveAtMs) {
                    Log.i("QlPush", "remote RTC opened recovery=expired");
                    state = RetryState.EXPIRED;
                    break recovery;
                }
                OpenedReceiptReplayPlan plan = null;
                synchronized (RtcRegistry.lock) {
                    SharedPreferences registryPrefs = RtcRegistry.getPreferences(appContext);
                    ParsedJournal registry = RtcRegistry.parseRegistry(registryPrefs.getString("rtcRegistryV1", null), currentOwnerAlias);
                    planning:
                    {
                        if (registry.corrupted || registry.keyMismatch) {
                            break planning;
                        }
                        if (!RtcRegistry.isRegistryUnchanged(registryPrefs, currentOwnerAlias, registry) || RtcRegistry.isBlocked(registry, entry.ownerAlias, entry.journalOwnerAlias)) {
                            break planning;
                        }
                        ArrayList matching = new ArrayList();
                        for (Object candidate : registry.receipts) {
                            Receipt receipt = (Receipt) candidate;
                            if (Objects.equals(receipt.ownerAlias, entry.ownerAlias) && Objects.equals(receipt.notificationKeyAlias, entry.notificationKeyAlias)) {
                                matching.add(candidate);
                            }
                        }
                        Receipt exact = null;
                        boolean foundExact = false;
                        for (Object candidate : matching) {
                            if (!RtcRegistry.matchesEntry((Receipt) candidate, entry)) {
                                continue;
                            }
                            if (foundExact) {
                                exact = null;
                                break;
                            }
                            exact = (Receipt) candidate;
                            foundExact = true;
                        }
                        // Every receipt for this notification slot must be the one exact match.
                        for (Object candidate : matching) {
                            if (!Objects.equals(candidate, exact)) {
                                break planning;
                            }
                        }
                        NotificationRecord pendingRecord = null;
                        boolean foundPending = false;
                        for (Object candidate : registry.records) {
                            NotificationRecord record = (NotificationRecord) candidate;
                            if (!Objects.equals(record.ownerAlias, entry.ownerAlias) || !Objects.equals(record.notificationKeyAlias, entry.notificationKeyAlias)) {
                                continue;
                            }
                            if (foundPending) {
                                pendingRecord = null;
                                break;
                            }
                            pendingRecord = record;
                            foundPending = true;
                        }
                        if (exact != null) {
                            if (pendingRecord == null && RtcRegistry.canReuse(exact, entry)) {
                                plan = new OpenedReceiptReplayPlan(exact);
                            }
                            break planning;
                        }
                        Receipt promoted = new Receipt(entry.ownerAlias, entry.eventAlias, entry.notificationKeyAlias, entry.journalOwnerAlias, entry.journalEventAlias, entry.presentationRevision, NotificationChoice.CLICKED, entry.clickedAtMs, entry.expiresAtMs);
                        if (pendingRecord == null || !RtcRegistry.canPromote(pendingRecord, entry)) {
                            break planning;
                        }
                        for (Object terminalItem : registry.terminals) {
                            TerminalRecord terminal = (TerminalRecord) terminalItem;
                            if (Objects.equals(terminal.ownerAlias, entry.ownerAlias) && Objects.equals(terminal.eventAlias, entry.eventAlias) && Objects.equals(terminal.notificationKeyAlias, entry.notificationKeyAlias)) {
                                break planning;
                            }
                        }
                        registry.records.remove(pendingRecord);
                        registry.receipts.add(promoted);
                        if (RtcRegistry.saveRegistry(registryPrefs, currentOwnerAlias, registry.records, registry.terminals, registry.receipts, registry.teardowns)) {
                            plan = new OpenedReceiptReplayPlan(promoted);
                        }
                    }
                }
                if (plan == null) {
                    state = RetryState.RETRY;
                    break recovery;
                }
                RecordOutcome outcome;
                try {
                    Receipt receipt = plan.receipt;
                    outcome = NotificationJournal.recordLifecycleKind(appContext, receipt.journalOwnerAlias, receipt.journalEventAlias, receipt.presentationRevision, receipt.capturedAtMs, NotificationChoice.CLICKED, false);
                } catch (Throwable receiptFailure) {
                    Log.e("QlPush", "remote RTC opened recovery receipt failed", receiptFailure);
                    outcome = RecordOutcome.RETRY;
                }
                if (outcome != RecordOutcome.RECORDED && outcome != RecordOutcome.ALREADY_RECORDED) {
                    state = RetryState.RETRY;
                    break recovery;
                }
                boolean retiredEntry = false;
                synchronized (RtcRegistry.lock) {
                    SharedPreferences registryPrefs = RtcRegistry.getPreferences(appContext);
                    ParsedJournal verified = RtcRegistry.parseRegistry(registryPrefs.getString("rtcRegistryV1", null), currentOwnerAlias);
                    if (!verified.corrupted && !verified.keyMismatch && RtcRegistry.isRegistryUnchanged(registryPrefs, currentOwnerAlias, verified) && !RtcRegistry.isBlocked(verified, entry.ownerAlias, entry.journalOwnerAlias)) {
                        Receipt exact = null;
                        boolean foundExact = false;
                        for (Object candidate : verified.receipts) {
                            if (!RtcRegistry.matchesEntry((Receipt) candidate, entry)) {
                                continue;
                            }
                            if (foundExact) {
                                exact = null;
                                break;
                            }
                            exact = (Receipt) candidate;
                            foundExact = true;
                        }
                        if (exact != null && RtcRegistry.canReuse(exact, entry) && retireRtcOutboxEntries(appContext, Collections.singletonList(entry), false)) {
                            retiredEntry = true;
                        }
                    }
                }
                state = retiredEntry ? RetryState.RETIRED : RetryState.RETRY;
            }

            switch (state) {
                case RETIRED:
                    retired = true;
                    continue;
                case EXPIRED:
                    if (!retireRtcOutboxEntries(appContext, Collections.singletonList(entry), true)) {
                        break;
                    }
                    continue;
                case RETRY:
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            drained = false;
        }
        if (retired && !RtcRegistry.cleanupWitness(appContext)) {
            Log.w("QlPush", "remote RTC opened receipt witness cleanup deferred");
            drained = false;
        }
        return drained;
    }

    public static void releaseOpenedLease(Context context, String leaseOwner) {
        synchronized (receiptLock) {
            try {
                SharedPreferences prefs = getPushPrefs(context);
                if (!recoverPreimage(prefs)) {
                    return;
                }
                ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                if (parsedRtc.corrupted) {
                    return;
                }
                ArrayList liveRtcEventIds = new ArrayList();
                for (Object item : parsedRtc.entries) {
                    liveRtcEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                }
                Set liveRtcIds = new LinkedHashSet(liveRtcEventIds);
                if (parsedOpened.corrupted && !liveRtcIds.isEmpty()) {
                    return;
                }
                JSONArray liveQueue = buildLiveOpened(parsedOpened.queue, System.currentTimeMillis(), liveRtcIds);
                for (Object rtcId : liveRtcIds) {
                    if (countEventId(liveQueue, (String) rtcId) != 1) {
                        return;
                    }
                }
                boolean prepared = parsedOpened.corrupted || liveQueue.length() != parsedOpened.queue.length();
                int length = liveQueue.length();
                for (int index = 0; index < length; index++) {
                    JSONObject it4 = liveQueue.optJSONObject(index);
                    if (it4 != null && Objects.equals(it4.optString("leaseOwner"), leaseOwner)) {
                        it4.remove("leaseId");
                        it4.remove("leasedAt");
                        it4.remove("leaseOwner");
                        prepared = true;
                    }
                }
                if (prepared) {
                    persistPendingOpened(prefs, liveQueue);
                }
            } catch (Throwable releaseFailure) {
                Log.e("QlPush", "event=opened-lease-release-failed type=" + releaseFailure.getClass().getSimpleName());
            }
        }
    }

    public static ArrayList parseOrdinaryLifecycleOutbox(JSONArray queue) {
        ArrayList result = new ArrayList();
        LinkedHashSet seen = new LinkedHashSet();
        int length = queue.length();
        for (int index = 0; index < length; index++) {
            JSONObject it = queue.optJSONObject(index);
            if (it == null) {
                return null;
            }
            if (it.has("ordinaryLifecycleReceipt")) {
                RemoteOrdinaryLifecycleReceipt receipt = parseLifecycleReceipt(it);
                if (receipt == null || receipt.kind != NotificationChoice.CLICKED) {
                    return null;
                }
                String eventId = it.optString("eventId");
                if (!uuidPattern.matcher(eventId).matches() || !seen.add(ordinaryReceiptKey(receipt))) {
                    return null;
                }
                result.add(new RemoteOrdinaryClickReceiptEntry(eventId, receipt));
            }
        }
        return result;
    }

    public static String ordinaryReceiptKey(RemoteOrdinaryLifecycleReceipt receipt) {
        RemoteOrdinaryLifecycleBinding binding = receipt.binding;
        return receipt.binding.keyFingerprint + '\u0000' + binding.ownerAlias + '\u0000' + binding.journalEventAlias + '\u0000' + binding.presentationRevision;
    }

    public static RemoteOrdinaryLifecycleReceipt parseOrdinaryReceipt(JSONObject json) {
        if (!hasExactKeys(json, new LinkedHashSet<>(Arrays.asList("v", "fingerprint", "kind", "ownerAlias", "eventAlias", "presentationRevision", "capturedAtMs", "expiresAtMs"))) || !Objects.equals(json.opt("v"), 1)) {
            return null;
        }
        NotificationChoice kind;
        Object kindValue = json.opt("kind");
        String kindText;
        if (kindValue instanceof String) {
            kindText = (String) kindValue;
        } else {
            kindText = null;
        }
        if (Objects.equals(kindText, NotificationChoice.CLICKED.getWireValue())) {
            kind = NotificationChoice.CLICKED;
        } else if (Objects.equals(kindText, NotificationChoice.DISMISSED.getWireValue())) {
            kind = NotificationChoice.DISMISSED;
        } else {
            return null;
        }
        Object fingerprintValue = json.opt("fingerprint");
        String fingerprint;
        if (fingerprintValue instanceof String) {
            fingerprint = (String) fingerprintValue;
        } else {
            fingerprint = null;
        }
        if (fingerprint == null) {
            return null;
        }
        Object ownerAliasValue = json.opt("ownerAlias");
        String ownerAlias;
        if (ownerAliasValue instanceof String) {
            ownerAlias = (String) ownerAliasValue;
        } else {
            ownerAlias = null;
        }
        if (ownerAlias == null) {
            return null;
        }
        Object eventAliasValue = json.opt("eventAlias");
        String eventAlias;
        if (eventAliasValue instanceof String) {
            eventAlias = (String) eventAliasValue;
        } else {
            eventAlias = null;
        }
        if (eventAlias == null) {
            return null;
        }
        Long presentationRevision = asLong(json.opt("presentationRevision"));
        if (presentationRevision == null) {
            return null;
        }
        long presentationRevisionLong = presentationRevision.longValue();
        RemoteOrdinaryLifecycleBinding binding = new RemoteOrdinaryLifecycleBinding(presentationRevisionLong, fingerprint, ownerAlias, eventAlias);
        Long capturedAtMs = asLong(json.opt("capturedAtMs"));
        if (capturedAtMs == null) {
            return null;
        }
        long capturedAtMsLong = capturedAtMs.longValue();
        Long expiresAtMs = asLong(json.opt("expiresAtMs"));
        if (expiresAtMs == null) {
            return null;
        }
        long expiresAtMsLong = expiresAtMs.longValue();
        RemoteOrdinaryLifecycleReceipt receipt = new RemoteOrdinaryLifecycleReceipt(binding, kind, capturedAtMsLong, expiresAtMsLong);
        if (isLiveOrdinaryReceipt(receipt)) {
            return receipt;
        }
        return null;
    }

    public static JSONObject serializeOrdinaryReceipt(RemoteOrdinaryLifecycleReceipt receipt) throws JSONException {
        JSONObject result = new JSONObject().put("v", 1).put("fingerprint", receipt.binding.keyFingerprint).put("kind", receipt.kind.getWireValue());
        RemoteOrdinaryLifecycleBinding binding = receipt.binding;
        return result.put("ownerAlias", binding.ownerAlias).put("eventAlias", binding.journalEventAlias).put("presentationRevision", binding.presentationRevision).put("capturedAtMs", receipt.capturedAtMs).put("expiresAtMs", receipt.expiresAtMs);
    }

    public static AcceptedUnbind bindAccount(Context context, String userId, String providerBindingAlias, Long expectedAuthEpoch) {
        synchronized (bindingLock) {
            if (!applyOwnerTeardown(context)) {
                return new AcceptedUnbind(false, BindingStatus.STORAGE_FAILED);
            }
            SharedPreferences prefs = getPushPrefs(context);
            DesiredBinding currentTarget = readDesiredBinding(prefs);
            ActiveBinding currentActive = readActiveBinding(prefs);
            String targetUserId;
            if (userId == null) {
                targetUserId = currentTarget != null ? currentTarget.userId : null;
                if (targetUserId == null) {
                    targetUserId = currentActive != null ? currentActive.userId : null;
                    if (targetUserId == null) {
                        // No known owner: tear down every binding.
                        if (persistOwnerTeardown(prefs, new PendingOwnerTeardown(BindingAction.CLEAR_ALL, null, null, null, null)) && applyOwnerTeardown(context)) {
                            return new AcceptedUnbind(true, BindingStatus.UNBOUND);
                        }
                        return new AcceptedUnbind(false, BindingStatus.STORAGE_FAILED);
                    }
                }
            } else {
                targetUserId = userId;
            }
            if (currentTarget == null || !Objects.equals(currentTarget.userId, targetUserId)) {
                currentTarget = null;
            }
            ActiveBinding matchingActive;
            if (currentActive != null && currentActive.userId.equals(targetUserId)) {
                matchingActive = currentActive;
            } else {
                matchingActive = null;
            }
            String targetBindingAlias = providerBindingAlias;
            if (providerBindingAlias == null) {
                targetBindingAlias = currentTarget != null ? currentTarget.providerBindingAlias : null;
                if (targetBindingAlias == null) {
                    targetBindingAlias = matchingActive != null ? matchingActive.providerBindingAlias : null;
                    if (targetBindingAlias == null) {
                        targetBindingAlias = targetUserId;
                    }
                }
            }
            if (!isValidBindingId(targetBindingAlias)) {
                return new AcceptedUnbind(false, BindingStatus.STALE);
            }
            if (providerBindingAlias != null && !providerBindingAlias.equals(currentTarget != null ? currentTarget.providerBindingAlias : null) && !providerBindingAlias.equals(matchingActive != null ? matchingActive.providerBindingAlias : null)) {
                return new AcceptedUnbind(false, BindingStatus.STALE);
            }
            if (expectedAuthEpoch != null) {
                Long currentAuthEpoch;
                if (currentTarget != null) {
                    currentAuthEpoch = currentTarget.authEpoch;
                } else if (matchingActive == null) {
                    currentAuthEpoch = null;
                } else {
                    currentAuthEpoch = matchingActive.authEpoch;
                }
                if (currentAuthEpoch != null && !currentAuthEpoch.equals(expectedAuthEpoch)) {
                    return new AcceptedUnbind(false, BindingStatus.STALE);
                }
            }
            String targetToken;
            if (currentActive != null) {
                ActiveBinding tokenSource = currentActive;
                if (!tokenSource.userId.equals(targetUserId) || !tokenSource.providerBindingAlias.equals(targetBindingAlias) || expectedAuthEpoch != null && tokenSource.authEpoch != expectedAuthEpoch.longValue()) {
                    tokenSource = null;
                }
                if (tokenSource != null) {
                    targetToken = tokenSource.token;
                } else {
                    targetToken = readToken(prefs);
                }
            } else {
                targetToken = readToken(prefs);
            }
            ArrayList entries = parsePendingUnbinds(prefs.getString("pendingUnbinds", null));
            if (entries == null) {
                return new AcceptedUnbind(false, BindingStatus.STORAGE_FAILED);
            }
            String targetCompositeKey = targetBindingAlias + "\u0000" + (targetToken == null ? "" : targetToken);
            boolean isTargetInQueue = false;
            for (Object pending : entries) {
                if (Objects.equals(((PendingUnbind) pending).compositeKey(), targetCompositeKey)) {
                    isTargetInQueue = true;
                    break;
                }
            }
            if (!isTargetInQueue && entries.size() >= 32) {
                return new AcceptedUnbind(false, BindingStatus.QUEUE_FULL);
            }
            if (persistOwnerTeardown(prefs, new PendingOwnerTeardown(BindingAction.UNBIND, targetUserId, targetBindingAlias, expectedAuthEpoch, targetToken)) && applyOwnerTeardown(context)) {
                return new AcceptedUnbind(true, BindingStatus.PENDING_UNBIND);
            }
            return new AcceptedUnbind(false, BindingStatus.STORAGE_FAILED);
        }
    }

    public static RemoteOrdinaryLifecycleSnapshot inspectOrdinaryOutbox(Context context) {
        synchronized (receiptLock) {
            try {
                SharedPreferences prefs = getPushPrefs(context);
                if (!recoverPreimage(prefs)) {
                    return null;
                }
                ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                ParsedDismissOutbox parsedDismiss = parseDismissOutbox(prefs.getString("remoteOrdinaryDismissReceiptOutboxV1", null));
                if (parsedOpened.corrupted || parsedRtc.corrupted) {
                    return null;
                }
                ArrayList liveRtcEventIds = new ArrayList();
                for (Object item : parsedRtc.entries) {
                    liveRtcEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                }
                Set liveRtcIds = new LinkedHashSet(liveRtcEventIds);
                JSONArray visibleQueue = buildLiveOpened(parsedOpened.queue, System.currentTimeMillis(), liveRtcIds);
                for (Object liveRtcId : liveRtcIds) {
                    if (countEventId(visibleQueue, (String) liveRtcId) != 1) {
                        return null;
                    }
                }
                if ((visibleQueue.length() == parsedOpened.queue.length() && !parsedDismiss.corrupted) || persistDismissOutbox(prefs, visibleQueue, parsedDismiss.corrupted ? Collections.emptyList() : parsedDismiss.entries)) {
                    ArrayList clicks = parseOrdinaryLifecycleOutbox(visibleQueue);
                    if (clicks != null) {
                        return new RemoteOrdinaryLifecycleSnapshot(clicks, parsedDismiss.corrupted ? Collections.emptyList() : new ArrayList(parsedDismiss.entries));
                    }
                }
            } catch (Throwable inspectionFailure) {
                Log.e("QlPush", "remote ordinary lifecycle inspection failed type=" + inspectionFailure.getClass().getSimpleName());
            }
        }
        return null;
    }

    public static ActiveBinding readActiveBinding(SharedPreferences sharedPreferences) {
        try {
            String stored = sharedPreferences.getString("activeBinding", null);
            if (stored != null && stored.length() <= 8192) {
                JSONObject entry = new JSONObject(stored);
                String userId = entry.optString("userId");
                String providerBindingAlias = entry.optString("providerBindingAlias", userId);
                long authEpoch = entry.optLong("authEpoch", -1L);
                String token = entry.optString("token");
                if (userIdPattern.matcher(userId).matches() && isValidBindingId(providerBindingAlias) && authEpoch >= 0L && isValidToken(token)) {
                    return new ActiveBinding(authEpoch, userId, providerBindingAlias, token);
                }
            }
        } catch (Throwable throwable) {
        }
        return null;
    }

    public static List inspectRtcOutbox(Context context) {
        synchronized (receiptLock) {
            try {
                SharedPreferences prefs = getPushPrefs(context);
                if (!recoverPreimage(prefs)) {
                    return null;
                }
                ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                if (parsedRtc.corrupted) {
                    return null;
                }
                if (parsedRtc.entries.isEmpty()) {
                    return Collections.emptyList();
                }
                ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                if (parsedOpened.corrupted) {
                    return null;
                }
                ArrayList liveRtcEventIds = new ArrayList();
                for (Object item : parsedRtc.entries) {
                    liveRtcEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                }
                Set liveRtcIds = new LinkedHashSet(liveRtcEventIds);
                JSONArray visibleQueue = buildLiveOpened(parsedOpened.queue, System.currentTimeMillis(), liveRtcIds);
                for (Object liveRtcId : liveRtcIds) {
                    if (countEventId(visibleQueue, (String) liveRtcId) != 1) {
                        return null;
                    }
                }
                return new ArrayList(parsedRtc.entries);
            } catch (Throwable inspectionFailure) {
                Log.e("QlPush", "remote RTC opened outbox inspection failed type=" + inspectionFailure.getClass().getSimpleName());
            }
        }
        return null;
    }

    public static boolean isActiveBindingCurrent(ActiveBinding activeBinding, DesiredBinding desiredBinding, String token) {
        return desiredBinding != null && activeBinding.userId.equals(desiredBinding.userId) && activeBinding.providerBindingAlias.equals(desiredBinding.providerBindingAlias) && activeBinding.authEpoch == desiredBinding.authEpoch && activeBinding.token.equals(token);
    }

    public static void postCallback(ChannelBinding2 channel, V9.r_2 methodResult, Serializable callback) {
        mainHandler.post(new TaskDispatcher(channel, methodResult, callback, 28));
    }

    public static String computeBindingRevision(Context context) {
        synchronized (bindingLock) {
            try {
                SharedPreferences prefs = getPushPrefs(context);
                StringBuilder builder = new StringBuilder();
                builder.append("binding-revision-v1");
                for (String key : Arrays.asList("token", "desiredBinding", "activeBinding", "pendingUnbinds", "pendingOwnerTeardownV1")) {
                    builder.append('\u0001').append(key).append('\u0000');
                    if (!prefs.contains(key)) {
                        builder.append("missing");
                        continue;
                    }
                    String text = prefs.getString(key, null);
                    if (text == null) {
                        text = "";
                    }
                    builder.append("string").append('\u0000').append(text.length()).append('\u0000').append(text);
                }
                return sha256Hex(builder.toString());
            } catch (RuntimeException revisionFailure) {
                Log.w("QlPush", "event=push-binding-revision-failed type=" + revisionFailure.getClass().getSimpleName());
            }
        }
        return null;
    }

    public static boolean retireRtcOutboxEntries(Context context, List entries, boolean dropOpenedEvents) {
        synchronized (receiptLock) {
            if (entries.isEmpty()) {
                return true;
            }
            try {
                SharedPreferences prefs = getPushPrefs(context);
                if (!recoverPreimage(prefs)) {
                    return false;
                }
                ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                if (parsedRtc.corrupted) {
                    return false;
                }
                String fingerprint = ((RemoteRtcOpenedReceiptOutboxEntry) entries.get(0)).keyFingerprint;
                for (Object element : entries) {
                    if (!Objects.equals(((RemoteRtcOpenedReceiptOutboxEntry) element).keyFingerprint, fingerprint)) {
                        return false;
                    }
                }
                String expectedFingerprint = parsedRtc.keyFingerprint;
                if (expectedFingerprint != null && !expectedFingerprint.equals(fingerprint)) {
                    return false;
                }
                ArrayList entriesToRemove = new ArrayList();
                for (Object item : entries) {
                    RemoteRtcOpenedReceiptOutboxEntry requested = (RemoteRtcOpenedReceiptOutboxEntry) item;
                    RemoteRtcOpenedReceiptOutboxEntry match = null;
                    boolean found = false;
                    for (Object candidate : parsedRtc.entries) {
                        if (!((RemoteRtcOpenedReceiptOutboxEntry) candidate).openedEventId.equals(requested.openedEventId)) {
                            continue;
                        }
                        if (found) {
                            match = null;
                            break;
                        }
                        match = (RemoteRtcOpenedReceiptOutboxEntry) candidate;
                        found = true;
                    }
                    if (match == null) {
                        continue;
                    }
                    if (!match.equals(requested)) {
                        return false;
                    }
                    entriesToRemove.add(match);
                    parsedRtc.entries.remove(match);
                }
                ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                if (parsedOpened.corrupted) {
                    return false;
                }
                List excluded = dropOpenedEvents ? Collections.emptyList() : entriesToRemove;
                ArrayList keptEntries = new ArrayList();
                for (Object element : parsedRtc.entries) {
                    if (!excluded.contains(element)) {
                        keptEntries.add(element);
                    }
                }
                ArrayList keptEventIds = new ArrayList(keptEntries.size());
                for (Object element : keptEntries) {
                    keptEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) element).openedEventId);
                }
                Set futureIds = new LinkedHashSet(keptEventIds);
                JSONArray visibleQueue = buildLiveOpened(parsedOpened.queue, System.currentTimeMillis(), futureIds);
                for (Object futureId : futureIds) {
                    if (countEventId(visibleQueue, (String) futureId) != 1) {
                        return false;
                    }
                }
                for (Object element : entriesToRemove) {
                    if (countEventId(visibleQueue, ((RemoteRtcOpenedReceiptOutboxEntry) element).openedEventId) != 1) {
                        return false;
                    }
                }
                if (dropOpenedEvents) {
                    ArrayList retiredEventIds = new ArrayList(entries.size());
                    for (Object element : entries) {
                        retiredEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) element).openedEventId);
                    }
                    Set retiredIds = new LinkedHashSet(retiredEventIds);
                    for (int index = visibleQueue.length() - 1; -1 < index; index--) {
                        JSONObject it7 = visibleQueue.optJSONObject(index);
                        if (retiredIds.contains(it7 != null ? it7.optString("eventId") : null)) {
                            visibleQueue.remove(index);
                        }
                    }
                }
                String storedFingerprint = parsedRtc.keyFingerprint;
                return saveRtcOutbox(prefs, visibleQueue, storedFingerprint != null ? storedFingerprint : fingerprint, parsedRtc.entries);
            } catch (Throwable retireFailure) {
                Log.e("QlPush", "remote RTC opened outbox retirement failed type=" + retireFailure.getClass().getSimpleName());
            }
            return false;
        }
    }

    public static PersistResult recordOpenedEvent(Context context, Map payloadMap, RemoteRtcOpenedReceiptRecovery rtcRecovery, RemoteOrdinaryLifecycleReceipt ordinaryReceipt, int flags) {
        if ((flags & 4) != 0) {
            rtcRecovery = null;
        }
        if ((flags & 8) != 0) {
            ordinaryReceipt = null;
        }
        Context appContext = context.getApplicationContext();
        JSONObject payload;
        try {
            payload = new JSONObject(payloadMap);
            if (!isValidEnvelope(payload)) {
                payload = null;
            }
        } catch (Throwable parseFailure) {
            Log.e("QlPush", "event=opened-persist-failed type=".concat(parseFailure.getClass().getSimpleName()));
            payload = null;
        }
        if (payload == null) {
            return PersistResult.FAILED;
        }
        String ownerId = recipientUserId(payload);
        if (ownerId == null) {
            return PersistResult.FAILED;
        }
        SharedPreferences prefs = getPushPrefs(appContext);
        PersistResult result;
        synchronized (bindingLock) {
            if (!prefs.contains("pendingOwnerTeardownV1")) {
                DesiredBinding desired = readDesiredBinding(prefs);
                if (Objects.equals(desired != null ? desired.userId : null, "u_".concat(ownerId))) {
                    result = persistOpenedEvent(prefs, payload, rtcRecovery, ordinaryReceipt);
                } else {
                    result = PersistResult.FAILED;
                }
            } else {
                result = PersistResult.FAILED;
            }
        }
        if (result != PersistResult.FAILED) {
            notifyIfOpenedPending(appContext);
        }
        return result;
    }

    public static boolean isValidEnvelope(JSONObject json) {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        if (bytes.length > 4096) {
            return false;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            if (!envelopeKeys.contains(keys.next())) {
                return false;
            }
        }
        Set forbiddenKeys = new LinkedHashSet<>(Arrays.asList("title", "content", "params", "extensions", "customId", "localConversationId", "localConvId"));
        for (Object forbidden : forbiddenKeys) {
            if (json.has((String) forbidden)) {
                return false;
            }
        }
        JSONObject extraMap = json.optJSONObject("extraMap");
        if (extraMap == null) {
            return false;
        }
        Iterator<String> extraKeys = extraMap.keys();
        while (extraKeys.hasNext()) {
            if (!extraMapKeys.contains(extraKeys.next())) {
                return false;
            }
        }
        for (Object forbidden : forbiddenKeys) {
            if (extraMap.has((String) forbidden)) {
                return false;
            }
        }
        return recipientUserId(json) != null;
    }

    public static boolean commitEditor(SharedPreferences.Editor editor) {
        try {
            return editor.commit();
        } catch (RuntimeException commitFailure) {
            Log.e("QlPush", "opened route/outbox commit failed type=".concat(commitFailure.getClass().getSimpleName()));
            return false;
        }
    }

    public static String sha256Hex(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte value : hash) {
                builder.append(String.format("%02x", value));
            }
            return builder.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean commitTeardownEditor(SharedPreferences.Editor editor) {
        try {
            return editor.commit();
        } catch (RuntimeException commitFailure) {
            Log.e("QlPush", "owner teardown state commit failed type=".concat(commitFailure.getClass().getSimpleName()));
            return false;
        }
    }

    public static StoredBindingValue snapshotPreference(SharedPreferences sharedPreferences, String key) {
        return new StoredBindingValue(sharedPreferences.contains(key), sharedPreferences.getString(key, null));
    }

    public static DesiredBinding readDesiredBinding(SharedPreferences sharedPreferences) {
        try {
            String stored = sharedPreferences.getString("desiredBinding", null);
            if (stored != null && stored.length() <= 8192) {
                JSONObject entry = new JSONObject(stored);
                String userId = entry.optString("userId");
                String providerBindingAlias = entry.optString("providerBindingAlias", userId);
                long authEpoch = entry.optLong("authEpoch", -1L);
                if (userIdPattern.matcher(userId).matches() && isValidBindingId(providerBindingAlias) && authEpoch >= 0L) {
                    return new DesiredBinding(authEpoch, userId, providerBindingAlias);
                }
            }
        } catch (Throwable throwable) {
        }
        return null;
    }

    public static Long asLong(Object value) {
        if (value instanceof Integer) {
            return Long.valueOf(((Number) value).intValue());
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        return null;
    }

    public static JSONObject serializeDesiredBinding(DesiredBinding binding) {
        try {
            return new JSONObject().put("userId", binding.userId).put("providerBindingAlias", binding.providerBindingAlias).put("authEpoch", binding.authEpoch);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String readToken(SharedPreferences sharedPreferences) {
        String token = sharedPreferences.getString("token", null);
        if (token != null && isValidToken(token)) {
            return token;
        }
        return null;
    }

    public static OutboxDrainOutcome drainPendingUnbinds(Context context) {
        boolean committed;
        do {
            ArrayList entries;
            synchronized (bindingLock) {
                entries = parsePendingUnbinds(getPushPrefs(context).getString("pendingUnbinds", null));
            }
            if (entries == null) {
                return OutboxDrainOutcome.STORAGE_FAILED;
            }
            PendingUnbind entry = entries.isEmpty() ? null : (PendingUnbind) entries.get(0);
            if (entry == null) {
                return OutboxDrainOutcome.DRAINED;
            }
            ResultPbPB result;
            try {
                String tokenAtBind = entry.tokenAtBind;
                if (tokenAtBind != null && tokenAtBind.length() != 0) {
                    String providerBindingAlias = entry.userId;
                    String token = entry.tokenAtBind;
                    BIND unbindClient = new BIND();
                    try {
                        result = unbindClient.unBind(context, providerBindingAlias, token);
                        N6.A0_2.c(result, "MPPush_Unbind");
                    } catch (s4.e_2 rpcFailure) {
                        N6.A0_2.b("MPPush_Unbind", rpcFailure);
                        throw rpcFailure;
                    }
                } else {
                    String providerBindingAlias = entry.userId;
                    String currentUserId = LoggerFactory.getLogContext().getUserId();
                    if (TextUtils.isEmpty(currentUserId)) {
                        throw new IllegalArgumentException("user id is empty.");
                    }
                    BIND unbindClient = new BIND();
                    try {
                        result = unbindClient.unBind(context, currentUserId, providerBindingAlias);
                        N6.A0_2.c(result, "MPPush_Unbind");
                    } catch (s4.e_2 rpcFailure) {
                        N6.A0_2.b("MPPush_Unbind", rpcFailure);
                        throw rpcFailure;
                    }
                }
            } catch (Throwable unbindThrowable) {
                Log.e("QlPush", "pending unbind failed type=".concat(unbindThrowable.getClass().getSimpleName()));
                switch (FailureClassifier.classify(unbindThrowable)) {
                    case RETRY:
                        return OutboxDrainOutcome.RETRY;
                    case OPERATOR_ACTION:
                        return OutboxDrainOutcome.OPERATOR_ACTION;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }

            if (!result.success) {
                Log.w("QlPush", "pending unbind rejected code=" + result.code);
                switch (FailureClassifier.classifyCode(result.code)) {
                    case RETRY:
                        return OutboxDrainOutcome.RETRY;
                    case OPERATOR_ACTION:
                        return OutboxDrainOutcome.OPERATOR_ACTION;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            synchronized (bindingLock) {
                SharedPreferences prefs = getPushPrefs(context);
                ArrayList remaining = parsePendingUnbinds(prefs.getString("pendingUnbinds", null));
                committed = false;
                if (remaining != null) {
                    int removeIndex = -1;
                    int size = remaining.size();
                    for (int i = 0; i < size; i++) {
                        if (Objects.equals(((PendingUnbind) remaining.get(i)).compositeKey(), entry.compositeKey())) {
                            removeIndex = i;
                            break;
                        }
                    }
                    if (removeIndex >= 0) {
                        remaining.remove(removeIndex);
                    }
                    ActiveBinding activeBinding = readActiveBinding(prefs);
                    SharedPreferences.Editor stateWrite = prefs.edit().putString("pendingUnbinds", serializePendingUnbinds(remaining).toString());
                    if (activeBinding != null && activeBinding.providerBindingAlias.equals(entry.userId)) {
                        String boundToken = entry.tokenAtBind;
                        if (boundToken == null || activeBinding.token.equals(boundToken)) {
                            stateWrite.remove("activeBinding");
                        }
                    }
                    committed = stateWrite.commit();
                }
            }
        } while (committed);
        return OutboxDrainOutcome.STORAGE_FAILED;
    }

    public static JSONArray buildLiveOpened(JSONArray queue, long nowMs, Set liveRtcIds) {
        JSONArray live = new JSONArray();
        int queueLength = queue.length();
        for (int index = 0; index < queueLength; index++) {
            JSONObject entry = queue.optJSONObject(index);
            if (entry == null) {
                continue;
            }
            int version = entry.optInt("v", -1);
            String eventId = entry.optString("eventId");
            long capturedAt = entry.optLong("capturedAt", -1L);
            String dedupeKey = entry.optString("dedupeKey");
            JSONObject payload = entry.optJSONObject("payload");
            RemoteOrdinaryLifecycleReceipt receipt = parseLifecycleReceipt(entry);
            if (version == 1 && uuidPattern.matcher(eventId).matches() && dedupeKey.length() != 0 && (!entry.has("ordinaryLifecycleReceipt") || receipt != null && receipt.kind == NotificationChoice.CLICKED && receipt.expiresAtMs > nowMs)) {
                long latestAllowed = nowMs + 300000L;
                // Entries older than a day survive only while an RTC receipt still refers to them.
                if (capturedAt <= latestAllowed && (capturedAt >= nowMs - 86400000L || liveRtcIds.contains(eventId)) && payload != null && isValidEnvelope(payload)) {
                    String leaseId = entry.optString("leaseId");
                    long leasedAt = entry.optLong("leasedAt", -1L);
                    String leaseOwner = entry.optString("leaseOwner");
                    if (leaseId.length() > 0) {
                        // Leases from another process instance or outside the lease window are dropped.
                        if (!leaseOwner.startsWith(instanceId + ":") || leasedAt < 0L || leasedAt < nowMs - 60000L || leasedAt > latestAllowed) {
                            entry.remove("leaseId");
                            entry.remove("leasedAt");
                            entry.remove("leaseOwner");
                        }
                    }
                    live.put(entry);
                }
            }
        }
        return live;
    }

    public static void notifyOpenedAvailable(String method, Map params) {
        ChannelBinding2 listener = pushListener;
        if (listener == null) {
            return;
        }
        mainHandler.post(new TaskDispatcher(listener, method, params, 29));
    }

    public static boolean isValidRtcEntry(RemoteRtcOpenedReceiptRecovery entry) {
        if (fingerprintPattern.matcher(entry.keyFingerprint).matches()) {
            if (aliasPattern.matcher(entry.ownerAlias).matches() && aliasPattern.matcher(entry.eventAlias).matches() && aliasPattern.matcher(entry.notificationKeyAlias).matches() && aliasPattern.matcher(entry.journalOwnerAlias).matches() && aliasPattern.matcher(entry.journalEventAlias).matches() && entry.presentationRevision > 0L) {
                long clickedAtMs = entry.clickedAtMs;
                if (clickedAtMs > 0L) {
                    long expiresAtMs = entry.expiresAtMs;
                    if (expiresAtMs > clickedAtMs && expiresAtMs - clickedAtMs <= 86400000L) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static BindingStatus enqueueUnbind(Context context, PendingUnbind entry) {
        synchronized (bindingLock) {
            SharedPreferences prefs = getPushPrefs(context);
            ArrayList pendingUnbinds = parsePendingUnbinds(prefs.getString("pendingUnbinds", null));
            if (pendingUnbinds == null) {
                return BindingStatus.STORAGE_FAILED;
            }
            for (Object it : pendingUnbinds) {
                if (Objects.equals(((PendingUnbind) it).compositeKey(), entry.compositeKey())) {
                    return null;
                }
            }
            if (pendingUnbinds.size() >= 32) {
                return BindingStatus.QUEUE_FULL;
            }
            pendingUnbinds.add(entry);
            if (!prefs.edit().putString("pendingUnbinds", serializePendingUnbinds(pendingUnbinds).toString()).commit()) {
                return BindingStatus.STORAGE_FAILED;
            }
            return null;
        }
    }

    public static boolean isValidBindingId(String str) {
        return userIdPattern.matcher(str).matches() || providerBindingPattern.matcher(str).matches();
    }

    public static boolean recoverPreimage(SharedPreferences sharedPreferences) {
        AtomicBoolean atomicBoolean = restoreUncertain;
        if (!atomicBoolean.get()) {
            return true;
        }
        // A previous restore may not have reached disk: write the current values back before any use.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        for (String key : Arrays.asList("pendingOpened", "remoteRtcOpenedReceiptOutboxV1", "remoteOrdinaryDismissReceiptOutboxV1")) {
            StoredBindingValue value = snapshotPreference(sharedPreferences, key);
            if (value.present) {
                edit.putString(key, value.value);
            } else {
                edit.remove(key);
            }
        }
        boolean committed = commitEditor(edit);
        if (committed) {
            atomicBoolean.set(false);
        }
        return committed;
    }

    public static boolean isValidToken(String token) {
        if (token.length() <= 0 || token.length() > 191) {
            return false;
        }
        for (int index = 0; index < token.length(); index++) {
            char ch = token.charAt(index);
            if ('!' > ch || ch >= '\u007f') {
                return false;
            }
        }
        return true;
    }

    public static boolean isPushReady(Context context) {
        Context application = context.getApplicationContext();
        PeltatroApplication peltatroApplication = null;
        if (application instanceof PeltatroApplication) {
            peltatroApplication = (PeltatroApplication) application;
        }
        if (peltatroApplication == null) {
            return false;
        }
        return peltatroApplication.activateMainProcess();
    }

    public static boolean isLiveOrdinaryReceipt(RemoteOrdinaryLifecycleReceipt receipt) {
        return NotificationRouting.isValidReceipt(receipt) && receipt.expiresAtMs - receipt.capturedAtMs <= 86400000L;
    }

    public static boolean hasPendingBindingWork(Context context) {
        boolean pending;
        synchronized (bindingLock) {
            pending = true;
            try {
                SharedPreferences prefs = getPushPrefs(context);
                DesiredBinding desired = readDesiredBinding(prefs);
                ActiveBinding active = readActiveBinding(prefs);
                String token = readToken(prefs);
                ArrayList entries = parsePendingUnbinds(prefs.getString("pendingUnbinds", null));
                if (!prefs.contains("pendingOwnerTeardownV1") && (!prefs.contains("desiredBinding") || desired != null) && (!prefs.contains("activeBinding") || active != null) && (!prefs.contains("token") || token != null) && entries != null && entries.isEmpty() && (active == null || isActiveBindingCurrent(active, desired, token))) {
                    if (desired != null) {
                        if (token != null && active != null && isActiveBindingCurrent(active, desired, token)) {
                            pending = false;
                        }
                    } else {
                        pending = false;
                    }
                }
            } catch (RuntimeException inspectionFailure) {
                Log.w("QlPush", "event=push-binding-work-inspection-failed type=".concat(inspectionFailure.getClass().getSimpleName()));
            }
        }
        return pending;
    }

    public static Map statusMap(boolean accepted, BindingStatus status) {
        Map result = new LinkedHashMap();
        result.put("accepted", Boolean.valueOf(accepted));
        result.put("status", status.getWireValue());
        return result;
    }

    public static boolean hasExactKeys(JSONObject json, Set expected) {
        if (json.length() == expected.size()) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                if (!expected.contains(keys.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static Object withDesiredAlias(Context context, String targetId, Function1 action) {
        if (targetId == null) {
            return null;
        }
        if (!numericIdPattern.matcher(targetId).matches()) {
            return null;
        }
        Object result = null;
        synchronized (bindingLock) {
            SharedPreferences prefs = getPushPrefs(context);
            if (!prefs.contains("pendingOwnerTeardownV1")) {
                DesiredBinding desired = readDesiredBinding(prefs);
                String desiredUserId = desired != null ? desired.userId : null;
                if (Objects.equals(desiredUserId, "u_".concat(targetId))) {
                    result = action.invoke(desiredUserId);
                }
            }
        }
        return result;
    }

    public static boolean isListenerCurrent(ChannelBinding2 listener) {
        ChannelBinding2 current = pushListener;
        return current != null && current.engine == listener.engine && current.generation == listener.generation;
    }

    public static Object withActiveAlias(Context context, String targetId, Function1 action) {
        if (targetId != null && !numericIdPattern.matcher(targetId).matches()) {
            targetId = null;
        }
        if (targetId == null) {
            return null;
        }
        Object result = null;
        synchronized (bindingLock) {
            SharedPreferences prefs = getPushPrefs(context);
            if (!prefs.contains("pendingOwnerTeardownV1")) {
                DesiredBinding desired = readDesiredBinding(prefs);
                if (desired != null) {
                    String ownerUserId = "u_".concat(targetId);
                    if (Objects.equals(desired.userId, ownerUserId)) {
                        result = action.invoke(new DesiredPushOwnerGeneration(desired.authEpoch, ownerUserId, targetId));
                    }
                }
            }
        }
        return result;
    }

    public static Map jsonToMap(JSONObject obj) {
        Map result = new LinkedHashMap();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            result.put(key, jsonToValue(obj.opt(key)));
        }
        return Collections.unmodifiableMap(result);
    }

    public static Object jsonToValue(Object value) {
        if (value == null || value.equals(JSONObject.NULL)) {
            return null;
        }
        if (value instanceof JSONObject) {
            return jsonToMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            int length = array.length();
            List items = new ArrayList(length);
            for (int index = 0; index < length; index++) {
                items.add(jsonToValue(array.opt(index)));
            }
            return items;
        }
        return value;
    }

    public static boolean hasDesiredOwner(Context context, String targetId) {
        if (targetId == null) {
            return false;
        }
        if (!numericIdPattern.matcher(targetId).matches()) {
            return false;
        }
        boolean desiredOwnerMatches = false;
        synchronized (bindingLock) {
            SharedPreferences prefs = getPushPrefs(context);
            if (!prefs.contains("pendingOwnerTeardownV1")) {
                DesiredBinding desired = readDesiredBinding(prefs);
                if (Objects.equals(desired != null ? desired.userId : null, "u_".concat(targetId))) {
                    desiredOwnerMatches = true;
                }
            }
        }
        return desiredOwnerMatches;
    }

    public static void migrateLegacyBinding(Context context) {
        boolean migrated;
        synchronized (bindingLock) {
            SharedPreferences prefs = getPushPrefs(context);
            String[] legacyValues = new String[]{prefs.getString("pendingUnbindUser", null), prefs.getString("userId", null)};
            ArrayList legacyUsers = new ArrayList();
            for (String legacyValue : legacyValues) {
                if (legacyValue != null && userIdPattern.matcher(legacyValue).matches()) {
                    legacyUsers.add(legacyValue);
                }
            }
            if (legacyUsers.isEmpty()) {
                migrated = true;
            } else {
                migrated = false;
                ArrayList pendingUnbinds = parsePendingUnbinds(prefs.getString("pendingUnbinds", null));
                if (pendingUnbinds != null) {
                    String token = readToken(prefs);
                    Set migratedUsers = new LinkedHashSet();
                    for (Object item : legacyUsers) {
                        String userId = (String) item;
                        PendingUnbind entry = new PendingUnbind(userId, null, token);
                        boolean exists = false;
                        for (Object pending : pendingUnbinds) {
                            if (Objects.equals(((PendingUnbind) pending).compositeKey(), entry.compositeKey())) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists && pendingUnbinds.size() >= 32) {
                            continue;
                        }
                        if (!exists) {
                            pendingUnbinds.add(entry);
                        }
                        migratedUsers.add(userId);
                    }
                    SharedPreferences.Editor editor = prefs.edit().putString("pendingUnbinds", serializePendingUnbinds(pendingUnbinds).toString());
                    if (migratedUsers.contains(prefs.getString("pendingUnbindUser", null))) {
                        editor.remove("pendingUnbindUser");
                    }
                    if (migratedUsers.contains(prefs.getString("userId", null))) {
                        editor.remove("userId");
                    }
                    migrated = editor.commit();
                }
            }
        }
        if (!migrated) {
            Log.e("QlPush", "legacy binding migration failed");
        }
    }

    public static boolean consumeOpenedEvent(Context context, String eventId, String leaseId, boolean remove, String type) {
        synchronized (receiptLock) {
            if (eventId.length() == 0 || leaseId.length() == 0) {
                return false;
            }
            try {
                SharedPreferences prefs = getPushPrefs(context);
                if (!recoverPreimage(prefs)) {
                    return false;
                }
                ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                if (parsedRtc.corrupted) {
                    return false;
                }
                ArrayList liveRtcEventIds = new ArrayList();
                for (Object item : parsedRtc.entries) {
                    liveRtcEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                }
                Set liveRtcIds = new LinkedHashSet(liveRtcEventIds);
                if (parsedOpened.corrupted && !liveRtcIds.isEmpty()) {
                    return false;
                }
                JSONArray visibleQueue = buildLiveOpened(parsedOpened.queue, System.currentTimeMillis(), liveRtcIds);
                for (Object liveRtcId : liveRtcIds) {
                    if (countEventId(visibleQueue, (String) liveRtcId) != 1) {
                        return false;
                    }
                }
                // Only the head of the queue, under the caller's lease, may be consumed or released.
                JSONObject entry = visibleQueue.optJSONObject(0);
                if (entry == null || !Objects.equals(entry.optString("eventId"), eventId) || !Objects.equals(entry.optString("leaseId"), leaseId)) {
                    return false;
                }
                if (remove && (liveRtcIds.contains(eventId) || parseLifecycleReceipt(entry) != null)) {
                    return false;
                }
                JSONObject dispatchPayload = null;
                if (remove && type != null) {
                    dispatchPayload = entry.optJSONObject("payload");
                }
                if (remove) {
                    visibleQueue.remove(0);
                } else {
                    entry.remove("leaseId");
                    entry.remove("leasedAt");
                    entry.remove("leaseOwner");
                }
                boolean persisted = persistPendingOpened(prefs, visibleQueue);
                if (persisted && dispatchPayload != null) {
                    CapabilityRouteParser.parseBusinessRoute(context, dispatchPayload, type);
                }
                return persisted;
            } catch (Throwable mutationFailure) {
                Log.e("QlPush", "event=opened-mutation-failed type=" + mutationFailure.getClass().getSimpleName());
            }
            return false;
        }
    }

    public static void notifyIfOpenedPending(Context context) {
        boolean hasPending;
        synchronized (receiptLock) {
            try {
                SharedPreferences prefs = getPushPrefs(context);
                boolean recovered = recoverPreimage(prefs);
                // When the queue cannot be inspected, listeners are still told to check.
                hasPending = true;
                if (recovered) {
                    inspect:
                    {
                        ParsedOpenedQueue parsedOpened = parseOpenedQueue(prefs.getString("pendingOpened", null));
                        ParsedOpenedReceiptOutbox parsedRtc = parseRtcOutbox(prefs.getString("remoteRtcOpenedReceiptOutboxV1", null));
                        if (parsedRtc.corrupted) {
                            break inspect;
                        }
                        ArrayList liveRtcEventIds = new ArrayList();
                        for (Object item : parsedRtc.entries) {
                            liveRtcEventIds.add(((RemoteRtcOpenedReceiptOutboxEntry) item).openedEventId);
                        }
                        Set liveRtcIds = new LinkedHashSet(liveRtcEventIds);
                        if (parsedOpened.corrupted && !liveRtcIds.isEmpty()) {
                            break inspect;
                        }
                        JSONArray visibleQueue = buildLiveOpened(parsedOpened.queue, System.currentTimeMillis(), liveRtcIds);
                        for (Object liveRtcId : liveRtcIds) {
                            if (countEventId(visibleQueue, (String) liveRtcId) != 1) {
                                break inspect;
                            }
                        }
                        if (parsedOpened.corrupted || visibleQueue.length() != parsedOpened.queue.length()) {
                            persistPendingOpened(prefs, visibleQueue);
                        }
                        hasPending = visibleQueue.length() > 0;
                    }
                }
            } catch (Throwable inspectionFailure) {
                Log.e("QlPush", "event=opened-inspection-failed type=" + inspectionFailure.getClass().getSimpleName());
                hasPending = false;
            }
        }
        if (!hasPending) {
            return;
        }
        notifyOpenedAvailable("onOpenedAvailable", Collections.emptyMap());
    }

    public static String ordinaryDedupeKey(JSONObject payload) {
        JSONObject extraMap = payload.optJSONObject("extraMap");
        if (extraMap == null) {
            return null;
        }
        String recipientId = recipientUserId(payload);
        if (recipientId == null) {
            return null;
        }
        String businessId = extraMap.optString("businessMessageId");
        if (businessId.length() <= 0) {
            businessId = null;
        }
        if (businessId == null) {
            businessId = extraMap.optString("msgId");
            if (businessId.length() <= 0) {
                businessId = null;
            }
        }
        String providerId = payload.optString("msgId");
        if (providerId.length() <= 0) {
            providerId = null;
        }
        String source;
        if (businessId != null) {
            source = "business:".concat(businessId);
        } else {
            if (providerId == null) {
                return null;
            }
            source = "provider:".concat(providerId);
        }
        return sha256Hex("recipient:" + recipientId + "\u0000" + source);
    }

    public static String recipientUserId(JSONObject payload) {
        JSONObject extraMap = payload.optJSONObject("extraMap");
        if (extraMap != null) {
            String recipientId = extraMap.optString("recipientUserId");
            if (numericIdPattern.matcher(recipientId).matches()) {
                return recipientId;
            }
            String recvId = extraMap.optString("recvId");
            if (numericIdPattern.matcher(recvId).matches()) {
                return recvId;
            }
        }
        return null;
    }

    public static OptionalEpoch parseAuthEpoch(MethodCall call) {
        if (!call.hasArgument("authEpoch")) {
            return new OptionalEpoch(null, false);
        }
        Object rawValue = call.argument("authEpoch");
        Long authEpoch = toNonNegativeLong(rawValue);
        return new OptionalEpoch(authEpoch, authEpoch == null);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
