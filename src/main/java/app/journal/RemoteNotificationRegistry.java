/*
 * Keeps a SharedPreferences-backed registry of self-built push notifications and routes incoming
 * pushes, clicks and dismissals through it. Per owner alias, a string set under "owner:<alias>"
 * holds tracked notification ids. A shared "ordinary-null-data" set holds SHA-256 hashes of
 * owner/id pairs, and "ordinary-lifecycle-slot:<hash>" keys hold JSON slot records that may carry
 * a pending replacement handoff. handleSelfChannelPush checks permission and RTC classification,
 * reconciles handoffs for the owner, then showSelfBuiltNotification records the id before posting
 * and rolls the record back if posting fails. recordOrdinaryNotification, consumeOrdinaryTracking
 * and reconcileReplacementHandoffs first run migrateLegacyIndex, snapshot prior state into a
 * mutation object and write it back when a commit fails. A failed write-back or a reconciliation
 * exception sets registryBroken, after which recording and reconciliation refuse to run.
 */
package app.journal;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import app.push2.PushActionLambda;
import app.notification.NotificationDispatchHandler;
import com.alipay.pushsdk.data.MPPushMsg;
import com.dexterous.flutterlocalnotifications.a_2;
import com.peltatro.peltatro_im.push.PushClickActivity;
import com.peltatro.peltatro_im.push.PushNotificationDismissReceiver;
import functions.Reporter;
import io.flutter.plugin.editing.i_2;
import na.f_2;
import app.util.compat.LambdaDispatcher;
import za.l_2;
import tasks.JournalTask;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteNotificationRegistry {
    /**
     * Set to true by this class when a rollback or restore commit fails or reconciliation throws.
     * While true, recordOrdinaryNotification returns null and reconcileReplacementHandoffs returns
     * false, so showSelfBuiltNotification and handleSelfChannelPush post nothing. This class only
     * ever sets it to true.
     */
    public static boolean registryBroken;
    /**
     * Monitor held around the read-modify-write cycles of recordOrdinaryNotification,
     * reconcileReplacementHandoffs and rollbackEntry, so their reads and commits of the same
     * preference sets do not interleave. Java monitors are reentrant, so rollbackEntry can be
     * called while LOCK is already held.
     */
    public static final Object LOCK = new Object();
    /**
     * Private preferences file holding the owner id sets, the null-data hash set, the index
     * version key and the lifecycle slots.
     */
    private static final String PREFS = "examplechat_remote_notifications";
    /**
     * Maximum ids kept in one owner set; recording a 129th distinct id first evicts an existing
     * entry.
     */
    private static final int TRACKED_ID_LIMIT = 128;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the span added to receivedAt to get a tracked receipt's
     * expiry.
     */
    private static final long SLOT_LIFETIME_MILLIS = 24L * 60L * 60L * 1_000L;

    /**
     * Asks RtcRegistry to roll back the given stage. It logs, with label naming the step, when the
     * rollback reports false or throws. Any Throwable is swallowed so the caller's own failure
     * handling continues.
     */
    public static void rollbackRtcRegistry(Context context, RemoteRtcNotificationStage stage, String label) {
        try {
            if (!RtcRegistry.rollback(context, stage)) {
                Log.e("QlPush", "remote RTC " + label + " registry rollback failed");
            }
        } catch (Throwable failure) {
            Log.e("QlPush", "remote RTC " + label + " registry rollback failed", failure);
        }
    }

    /**
     * Returns whether a notification was posted for a push delivered through the app's own
     * channel. RTC setup payloads with an identity go to a JournalTask, and RTC terminal payloads
     * and rejected payloads return false. All other payloads are posted as ordinary notifications.
     */
    public static boolean handleSelfChannelPush(Context context, DesiredPushOwnerGeneration ownerProcess,
                                                MPPushMsg pushMessage, Map data) {
        String ownerAlias = ownerProcess.owner;
        // On API 33+ posting needs the POST_NOTIFICATIONS runtime permission. A check result other
        // than 0 (granted) means nothing can be shown, so the push is reported as unhandled.
        if (Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
            return false;
        }
        RemoteRtcPayloadClassification rtcPayload = RtcNotificationParser.parse(data);
        SessionPhase rtcAction = rtcPayload.action;
        if (rtcPayload.disposition == RtcValidity.INVALID_RTC) {
            Log.w("QlPush", "self-channel RTC payload rejected");
            return false;
        }
        RemoteRtcNotificationIdentity identity = rtcPayload.identity;
        if (identity != null && rtcAction == SessionPhase.SETUP) {
            // The task runs while holding NotificationJournal.identityLock, so it never overlaps
            // other code holding that lock. Its result is cast to Boolean and unboxed, so it must
            // be a non-null Boolean.
            JournalTask task = new JournalTask(context, ownerAlias, identity, pushMessage, 1);
            Object shown;
            synchronized (NotificationJournal.identityLock) {
                shown = task.invoke();
            }
            return (Boolean) shown;
        }
        // Terminal RTC actions post nothing through this path.
        if (rtcAction == SessionPhase.TERMINAL) {
            return false;
        }
        // Pending replacement handoffs for this owner are settled first; if that fails, the push
        // is left unshown and reported as unhandled.
        if (!reconcileReplacementHandoffs(context, ownerAlias)) {
            Log.w("QlPush", "remote ordinary replacement handoff reconciliation deferred");
            return false;
        }
        // For TRACKED, the notification is posted with the owner/id hash added to the null-data
        // set; for UNTRACKED, that hash is removed. The default branch only guards against an
        // unexpected verdict constant.
        switch (NotificationRouting.classify(data).verdict) {
            case TRACKED:
                return showSelfBuiltNotification(context, ownerAlias, pushMessage, data, true);
            case UNTRACKED:
                return showSelfBuiltNotification(context, ownerAlias, pushMessage, data, false);
            case INVALID:
                Log.w("QlPush", "self-channel ordinary payload rejected");
                return false;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Picks the key that feeds notificationId, and the first match wins:
     * extraMap.businessMessageId, then extraMap.notificationKey, then top-level msgId, then the
     * message id, else "". Only String values count, so
     * {"extraMap":{"businessMessageId":42},"msgId":"m1"} yields "m1". Pushes sharing a key for the
     * same owner map to the same notification id and replace each other.
     */
    public static String resolveMessageKey(MPPushMsg pushMessage, Map data) {
        Object extra = data.get("extraMap");
        Map extraMap = extra instanceof Map ? (Map) extra : null;
        Object businessMessageId = extraMap != null ? extraMap.get("businessMessageId") : null;
        if (businessMessageId instanceof String) {
            return (String) businessMessageId;
        }
        Object notificationKey = extraMap != null ? extraMap.get("notificationKey") : null;
        if (notificationKey instanceof String) {
            return (String) notificationKey;
        }
        Object msgId = data.get("msgId");
        if (msgId instanceof String) {
            return (String) msgId;
        }
        String id = pushMessage.getId();
        return id == null ? "" : id;
    }

    /**
     * Pairs contains() with the value so callers can tell an absent key from one holding null, and
     * snapshots can later put back exactly what was there.
     */
    public static StoredString readSlot(SharedPreferences preferences, String key) {
        return new StoredString(preferences.contains(key), preferences.getString(key, null));
    }

    /**
     * org.json parses integral numbers that fit in an int as Integer and larger ones as Long, so
     * both are accepted. Doubles, strings and null give null, so a fractional revision is
     * rejected.
     */
    public static Long asLong(Object value) {
        if (value instanceof Integer) {
            return (long) ((Integer) value).intValue();
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        return null;
    }

    /**
     * Adds notificationId to the owner's tracked set and sets or clears its null-data hash,
     * returning a snapshot that rollbackEntry can restore. It returns null when the registry is
     * broken, migration fails, an existing slot is unreadable or the current state does not allow
     * recording.
     */
    public static OrdinaryTrackingMutation recordOrdinaryNotification(Context context, NotificationManager manager,
                                                                      String ownerAlias, int notificationId,
                                                                      boolean hasNullClickData) {
        synchronized (LOCK) {
            if (registryBroken) return null;
            SharedPreferences preferences = registryPrefs(context);
            if (!migrateLegacyIndex(preferences)) return null;
            // Sets from getStringSet are copied into new LinkedHashSets before any change, because
            // SharedPreferences forbids modifying the returned set in place.
            Set<String> none = Collections.emptySet();
            String ownerKey = ownerKey(ownerAlias);
            Set<String> currentIds = preferences.getStringSet(ownerKey, none);
            Set<String> closedQueueIds = new LinkedHashSet<>(currentIds == null ? none : currentIds);
            Set<String> nullDataHash = preferences.getStringSet("ordinary-null-data", none);
            Set<String> storedHashes = new LinkedHashSet<>(nullDataHash == null ? none : nullDataHash);
            String key = String.valueOf(notificationId);
            String recordHash = hashSlotKey(ownerKey, key);
            String lifecycleSlotKey = ordinaryLifecycleKey(ownerKey, key);
            StoredString lifecycleSlotBefore = readSlot(preferences, lifecycleSlotKey);
            SlotRecord existingSlotRecord;
            // A present but unparseable slot aborts recording rather than overwriting data that
            // cannot be read.
            if (lifecycleSlotBefore.present) {
                existingSlotRecord = parseRecord(lifecycleSlotBefore.value);
                if (existingSlotRecord == null) return null;
            } else {
                existingSlotRecord = null;
            }
            // Recording proceeds only if the slot has no handoff and one of two cases holds. With
            // no slot, the id must already be tracked or have no null-data hash, so an orphan hash
            // for an untracked id blocks it. With a slot, the id must be tracked and have no
            // null-data hash.
            if ((existingSlotRecord != null ? existingSlotRecord.handoff : null) != null
                    || !(closedQueueIds.contains(key) || existingSlotRecord == null && !storedHashes.contains(recordHash))
                    || !(existingSlotRecord == null || !storedHashes.contains(recordHash))) {
                return null;
            }
            // When the owner's queue is full, the first tracked entry is cancelled and dropped.
            String expiredKey = null;
            // Eviction only happens for a key not yet tracked, so re-recording an already tracked
            // id never evicts.
            if (!closedQueueIds.contains(key) && closedQueueIds.size() >= TRACKED_ID_LIMIT) {
                String beforeKey = closedQueueIds.iterator().next();
                if (beforeKey != null) {
                    Integer slotIdInt = parseIntOrNull(beforeKey);
                    if (slotIdInt != null) {
                        // The evicted id's notification is cancelled at once. Its hash and slot
                        // key are dropped in the pending write below, and a non-numeric id is
                        // dropped without a cancel.
                        manager.cancel(slotIdInt);
                    }
                    closedQueueIds.remove(beforeKey);
                    storedHashes.remove(hashSlotKey(ownerKey, beforeKey));
                    expiredKey = ordinaryLifecycleKey(ownerKey, beforeKey);
                }
            }
            // The snapshot is taken after eviction but before the new id is added. A rollback
            // therefore restores the sets without the evicted entry, whose notification was
            // already cancelled.
            OrdinaryTrackingMutation mutation = new OrdinaryTrackingMutation(ownerKey, key,
                new LinkedHashSet<>(closedQueueIds), new LinkedHashSet<>(storedHashes),
                lifecycleSlotKey, lifecycleSlotBefore);
            closedQueueIds.add(key);
            // The hash marks this owner/id pair as carrying null click data; matchesSlot later
            // compares that mark with a handoff's incumbent kind.
            if (hasNullClickData) storedHashes.add(recordHash);
            else storedHashes.remove(recordHash);
            SharedPreferences.Editor editor = preferences.edit().putStringSet(ownerKey, closedQueueIds);
            if (expiredKey != null) {
                editor.remove(expiredKey);
            }
            // Recording clears any lifecycle slot for this id, so a later interaction sees no slot
            // for it.
            editor.remove(lifecycleSlotKey);
            // An empty set is removed rather than stored empty, as every writer of this key in
            // this class does.
            if (storedHashes.isEmpty()) editor.remove("ordinary-null-data");
            else editor.putStringSet("ordinary-null-data", storedHashes);
            // commit() writes synchronously and returns false on failure. In that case the
            // snapshot is written back and null signals that nothing was recorded.
            if (editor.commit()) return mutation;
            rollbackEntry(context, mutation);
            return null;
        }
    }

    /**
     * Classifies the push and, only for a valid RTC setup with an identity and a String
     * extraMap.recipientUserId, runs RtcLifecycleTask under that recipient's alias via
     * PushStateStore.withDesiredAlias. NOT_RTC is returned as its own outcome. Every other
     * failure, including a null task result, gives UNAVAILABLE.
     */
    public static RtcCancelOutcome handleSelfBuiltRtcPush(Context context, MPPushMsg pushMessage,
                                                         NotificationChoice kind, long generation,
                                                         l_2 cancelSignal) {
        Context appContext = context.getApplicationContext();
        f_2 payload = MpPushParser.INSTANCE.buildCapabilityPayload(pushMessage, null);
        if (payload == null) return RtcCancelOutcome.UNAVAILABLE;
        RemoteRtcPayloadClassification rtcPayload = RtcNotificationParser.parse(payload);
        RtcValidity validity = rtcPayload.disposition;
        if (validity == RtcValidity.NOT_RTC) return RtcCancelOutcome.NOT_RTC;
        RemoteRtcNotificationIdentity identity = rtcPayload.identity;
        if (validity != RtcValidity.VALID_RTC || rtcPayload.action != SessionPhase.SETUP || identity == null) {
            return RtcCancelOutcome.UNAVAILABLE;
        }
        Object extra = payload.get("extraMap");
        Map fields = extra instanceof Map ? (Map) extra : null;
        if (fields == null) return RtcCancelOutcome.UNAVAILABLE;
        Object recipient = fields.get("recipientUserId");
        if (!(recipient instanceof String)) return RtcCancelOutcome.UNAVAILABLE;
        RtcCancelOutcome outcome = (RtcCancelOutcome) PushStateStore.withDesiredAlias(appContext, (String) recipient,
            new RtcLifecycleTask(appContext, identity, kind, generation, cancelSignal));
        return outcome == null ? RtcCancelOutcome.UNAVAILABLE : outcome;
    }

    /**
     * Runs a PushActionLambda under the recipient alias only for payloads that are not invalid RTC
     * and carry no RTC identity. A missing payload, a non-String recipient or a null result all
     * give false.
     */
    public static boolean handleRemoteRtcPush(Context context, MPPushMsg pushMessage, za.a_2 callback) {
        Context appContext = context.getApplicationContext();
        f_2 payload = MpPushParser.INSTANCE.buildCapabilityPayload(pushMessage, null);
        if (payload != null) {
            Object extra = payload.get("extraMap");
            Map fields = extra instanceof Map ? (Map) extra : null;
            Object recipient = fields != null ? fields.get("recipientUserId") : null;
            if (recipient instanceof String) {
                RemoteRtcPayloadClassification rtcPayload = RtcNotificationParser.parse(payload);
                if (rtcPayload.disposition != RtcValidity.INVALID_RTC && rtcPayload.identity == null) {
                    Boolean handled = (Boolean) PushStateStore.withDesiredAlias(appContext, (String) recipient,
                        new PushActionLambda(appContext, pushMessage, payload, callback, 3));
                    if (handled != null) {
                        return handled;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Removes a TRACKED push's id from the owner set and its null-data hash in one commit,
     * returning the prior state. This happens only when the id is tracked, its hash is present and
     * no lifecycle slot exists for it. Otherwise nothing is written and null is returned.
     */
    public static ConsumedOrdinaryTracking consumeOrdinaryTracking(Context context, String ownerAlias,
                                                                   MPPushMsg pushMessage, f_2 payload) {
        if (NotificationRouting.classify(payload).verdict != TrackingVerdict.TRACKED) return null;
        SharedPreferences preferences = registryPrefs(context);
        if (!migrateLegacyIndex(preferences)) return null;
        String ownerKey = ownerKey(ownerAlias);
        // The id is derived the same way showSelfBuiltNotification derives it, so both address the
        // same tracking entry.
        String key = String.valueOf(notificationId(ownerAlias, resolveMessageKey(pushMessage, payload)));
        String lifecycleSlotKey = ordinaryLifecycleKey(ownerKey, key);
        StoredString lifecycleSlotBefore = readSlot(preferences, lifecycleSlotKey);
        // An id that has a lifecycle slot is left untouched.
        if (lifecycleSlotBefore.present) return null;
        Set<String> none = Collections.emptySet();
        Set<String> storedIds = preferences.getStringSet(ownerKey, none);
        Set<String> trackedIds = new LinkedHashSet<>(storedIds == null ? none : storedIds);
        Set<String> storedHashes = preferences.getStringSet("ordinary-null-data", none);
        Set<String> nullDataHashes = new LinkedHashSet<>(storedHashes == null ? none : storedHashes);
        String recordHash = hashSlotKey(ownerKey, key);
        if (trackedIds.contains(key) && nullDataHashes.contains(recordHash)) {
            ConsumedOrdinaryTracking consumed = new ConsumedOrdinaryTracking(ownerKey,
                new LinkedHashSet<>(trackedIds), new LinkedHashSet<>(nullDataHashes),
                lifecycleSlotKey, lifecycleSlotBefore);
            trackedIds.remove(key);
            nullDataHashes.remove(recordHash);
            SharedPreferences.Editor editor = preferences.edit().remove(lifecycleSlotKey);
            if (trackedIds.isEmpty()) editor.remove(ownerKey);
            else editor.putStringSet(ownerKey, trackedIds);
            if (nullDataHashes.isEmpty()) editor.remove("ordinary-null-data");
            else editor.putStringSet("ordinary-null-data", nullDataHashes);
            // If the commit fails, the prior sets and slot are written back and the caller gets
            // null, as if nothing matched.
            if (editor.commit()) return consumed;
            restoreTrackedEntry(context, consumed);
        }
        return null;
    }

    /**
     * Below API 26, or when i_2.v(manager) returns non-null, nothing is created. Otherwise a
     * channel is registered using the default notification ringtone with notification usage and
     * sonification content type.
     */
    public static void ensureNotificationChannel(NotificationManager manager) {
        if (Build.VERSION.SDK_INT < 26 || i_2.v(manager) != null) {
            return;
        }
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        AudioAttributes attributes = new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build();
        // Channel creation and its remaining settings go through outlined API helpers.
        a_2.o();
        NotificationChannel channel = i_2.z();
        i_2.D(channel);
        // Sound and audio attributes are set before createNotificationChannel because an app
        // cannot change a channel's sound after it has been created.
        channel.setSound(sound, attributes);
        i_2.x(channel);
        i_2.C(channel);
        manager.createNotificationChannel(channel);
    }

    /**
     * Returns true when the index is at version "1" or has just been upgraded to it. Returns false
     * when the version key holds anything else, including a non-string, or when legacy owner data
     * is malformed. Every caller aborts without touching the registry on false.
     */
    public static boolean migrateLegacyIndex(SharedPreferences preferences) {
        String version;
        try {
            version = preferences.getString("ordinary-null-data-version", null);
        } catch (ClassCastException invalid) {
            return false;
        }
        if (Objects.equals(version, "1")) return true;
        // A version key that is present with any other value, or with null, is not upgraded.
        if (preferences.contains("ordinary-null-data-version")) return false;
        // Every id tracked before versioning is marked as carrying null click data.
        LinkedHashSet<String> hashedNullData = new LinkedHashSet<>();
        // Entries whose key does not start with "owner:" are ignored by the migration.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            // For example, "owner:alice" -> {"-2000000000"} adds hashSlotKey("owner:alice",
            // "-2000000000"). An empty alias, a non-set value or a non-string element aborts the
            // whole migration with nothing written.
            if (key.startsWith("owner:")) {
                String rawAlias = key.substring("owner:".length());
                if (rawAlias.length() == 0) return false;
                if (!(value instanceof Set)) return false;
                List<String> legacyIds = new ArrayList<>();
                for (Object id : (Set<?>) value) {
                    if (!(id instanceof String)) return false;
                    legacyIds.add((String) id);
                }
                for (String id : new LinkedHashSet<>(legacyIds)) {
                    hashedNullData.add(hashSlotKey(key, id));
                }
            }
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Without legacy ids, only the version is written, so the null-data key stays absent.
        if (!hashedNullData.isEmpty()) {
            editor.putStringSet("ordinary-null-data", hashedNullData);
        }
        editor.putString("ordinary-null-data-version", "1");
        // If the commit fails, the version stays unset and the next caller retries the migration.
        return editor.commit();
    }

    /**
     * Hands the payload and binding to a PushActionLambda run under the recipient alias. It
     * returns false when the payload, a String recipientUserId or the task result is missing.
     */
    public static boolean handleLifecycleBinding(Context context, MPPushMsg pushMessage,
                                                 RemoteOrdinaryLifecycleBinding binding) {
        Context appContext = context.getApplicationContext();
        f_2 payload = MpPushParser.INSTANCE.buildCapabilityPayload(pushMessage, null);
        if (payload != null) {
            Object extra = payload.get("extraMap");
            Map fields = extra instanceof Map ? (Map) extra : null;
            Object recipient = fields != null ? fields.get("recipientUserId") : null;
            if (recipient instanceof String) {
                Boolean handled = (Boolean) PushStateStore.withDesiredAlias(appContext, (String) recipient,
                    new PushActionLambda(payload, pushMessage, appContext, binding, 2));
                if (handled != null) {
                    return handled;
                }
            }
        }
        return false;
    }

    /**
     * JSON object names are unique, so equal sizes plus every name being in keys means the two key
     * sets are equal. For example, {"a":1,"b":2} matches {a,b} but not {a,b,c} or {a}.
     */
    public static boolean hasExactKeys(JSONObject object, Set keys) {
        if (object.length() != keys.size()) return false;
        Iterator<String> names = object.keys();
        while (names.hasNext()) {
            if (!keys.contains(names.next())) return false;
        }
        return true;
    }

    /**
     * Checks that a record read for ownerKey/id agrees with the tracking sets. The key must be
     * owner-prefixed with a non-empty alias, and the id must be an int in the reserved range that
     * is present in the owner's set. The id's null-data mark must be present exactly when the
     * handoff's incumbent kind is COMPATIBILITY, so a record with no handoff matches only when the
     * mark is absent.
     */
    public static boolean matchesSlot(SharedPreferences preferences, String ownerKey, String id, SlotRecord record) {
        if (!ownerKey.startsWith("owner:") || !NotificationRouting.isValidState(record)) return false;
        String rawAlias = ownerKey.substring("owner:".length());
        Integer integerId = parseIntOrNull(id);
        if (rawAlias.length() == 0 || integerId == null) return false;
        // Ordinary notification ids live below -1610612736.
        if (integerId >= -1610612736) return false;
        Set<String> none = Collections.emptySet();
        Set<String> trackedIds = preferences.getStringSet(ownerKey, none);
        if (!(trackedIds == null ? none : trackedIds).contains(id)) return false;
        Set<String> nullDataHashes = preferences.getStringSet("ordinary-null-data", none);
        boolean hasNullData = (nullDataHashes == null ? none : nullDataHashes).contains(hashSlotKey(ownerKey, id));
        ReplacementHandoff handoff = record.handoff;
        return hasNullData == ((handoff != null ? handoff.incumbentKind : null) == TrackingKind.COMPATIBILITY);
    }

    /**
     * The type must be a numeric String inside extraMap and the content a String at the top level.
     * An Integer type value, a missing extraMap or non-string content returns false, and types
     * other than 40 and 41 never match.
     */
    public static boolean isCallOutcome(Map data) {
        Object extra = data.get("extraMap");
        Map extraMap = extra instanceof Map ? (Map) extra : null;
        if (extraMap == null) return false;
        Object typeValue = extraMap.get("type");
        Integer type = typeValue instanceof String ? parseIntOrNull((String) typeValue) : null;
        Object contentValue = data.get("content");
        String content = contentValue instanceof String ? (String) contentValue : null;
        if (content == null) return false;
        // Type 40 is a voice call, type 41 a video call; only missed or cancelled summaries match.
        if (type != null && type == 40) {
            return content.equals("\u672a\u63a5\u542c\u7684\u8bed\u97f3\u901a\u8bdd")
                || content.equals("\u5df2\u53d6\u6d88\u7684\u8bed\u97f3\u901a\u8bdd");
        }
        return type != null && type == 41
            && (content.equals("\u672a\u63a5\u542c\u7684\u89c6\u9891\u901a\u8bdd")
            || content.equals("\u5df2\u53d6\u6d88\u7684\u89c6\u9891\u901a\u8bdd"));
    }

    /**
     * True for PRIVATE conversations whose extraMap type string parses to 40 or 41.
     * showSelfBuiltNotification drops these unless isCallOutcome also matches.
     */
    public static boolean isPrivateCallMessage(Map data) {
        Object extra = data.get("extraMap");
        Map extraMap = extra instanceof Map ? (Map) extra : null;
        if (extraMap != null && Objects.equals(extraMap.get("conversationType"), "PRIVATE")) {
            Object typeValue = extraMap.get("type");
            Integer type = typeValue instanceof String ? parseIntOrNull((String) typeValue) : null;
            return type != null && (type == 40 || type == 41);
        }
        return false;
    }

    /**
     * Handles a click or dismissal of a self-built notification. Ordinary pushes go through
     * resolveInteraction and count as handled unless rejected. Valid RTC setup pushes with an
     * identity are passed, with the action URI, to a PushActionLambda under the recipient alias,
     * and anything else returns false.
     */
    public static boolean handleInteraction(Context context, MPPushMsg pushMessage, Uri actionUri,
                                            NotificationChoice kind) {
        Context appContext = context.getApplicationContext();
        f_2 payload = MpPushParser.INSTANCE.buildCapabilityPayload(pushMessage, null);
        if (payload == null) return false;
        RemoteRtcPayloadClassification rtcPayload = RtcNotificationParser.parse(payload);
        RtcValidity validity = rtcPayload.disposition;
        if (validity == RtcValidity.NOT_RTC) {
            NotificationChoice interaction;
            // Only CLICKED and DISMISSED are accepted on the ordinary path; any other choice
            // throws.
            switch (kind) {
                case CLICKED:
                    interaction = NotificationChoice.CLICKED;
                    break;
                case DISMISSED:
                    interaction = NotificationChoice.DISMISSED;
                    break;
                default:
                    throw new IllegalStateException();
            }
            // resolveInteraction rejects tracked interactions with receivedAt <= 0, so a clock
            // reading of 0 or below is clamped to 1.
            long receivedAt = System.currentTimeMillis();
            return resolveInteraction(appContext, pushMessage, actionUri, interaction,
                receivedAt >= 1L ? receivedAt : 1L).outcome != InteractionOutcome.REJECTED;
        }
        RemoteRtcNotificationIdentity identity = rtcPayload.identity;
        if (validity == RtcValidity.VALID_RTC && rtcPayload.action == SessionPhase.SETUP && identity != null) {
            Object extra = payload.get("extraMap");
            Map fields = extra instanceof Map ? (Map) extra : null;
            if (fields != null) {
                Object recipient = fields.get("recipientUserId");
                if (recipient instanceof String) {
                    Boolean handled = (Boolean) PushStateStore.withDesiredAlias(appContext, (String) recipient,
                        new PushActionLambda(appContext, identity, kind, actionUri, 4));
                    if (handled != null) {
                        return handled;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns 64 lowercase hex characters of SHA-256(ownerKey + NUL + id) encoded as UTF-8. The
     * NUL separator keeps ("owner:a", "bc") and ("owner:ab", "c") from hashing the same text.
     */
    public static String hashSlotKey(String ownerKey, String notificationId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((ownerKey + "\0" + notificationId).getBytes(StandardCharsets.UTF_8));
            StringBuilder output = new StringBuilder(digest.length * 2);
            for (byte value : digest) {
                // Masking with 0xff undoes sign extension: byte -1 becomes 255 and yields "f" then
                // "f", while byte 10 yields "0" then "a".
                output.append("0123456789abcdef".charAt((value & 0xff) >>> 4));
                output.append("0123456789abcdef".charAt(value & 0x0f));
            }
            return output.toString();
        } catch (NoSuchAlgorithmException impossible) {
            throw rethrow(impossible);
        }
    }

    /**
     * Builds a binding from exactly the keys fingerprint, ownerAlias, eventAlias and revision,
     * plus v when hasVersion is set. A missing or extra key, a non-String text field, a
     * non-integral revision or a binding that fails isValidBinding gives null.
     */
    public static RemoteOrdinaryLifecycleBinding parseSlot(JSONObject object, boolean hasVersion) {
        Set<String> keys = new LinkedHashSet<>(Arrays.asList("fingerprint", "ownerAlias", "eventAlias", "revision"));
        if (hasVersion) keys.add("v");
        if (!hasExactKeys(object, keys)) return null;
        Object fingerprint = object.opt("fingerprint");
        if (!(fingerprint instanceof String)) return null;
        Object ownerAlias = object.opt("ownerAlias");
        if (!(ownerAlias instanceof String)) return null;
        Object eventAlias = object.opt("eventAlias");
        if (!(eventAlias instanceof String)) return null;
        Long revision = asLong(object.opt("revision"));
        if (revision == null) return null;
        RemoteOrdinaryLifecycleBinding binding = new RemoteOrdinaryLifecycleBinding(revision,
            (String) fingerprint, (String) ownerAlias, (String) eventAlias);
        return NotificationRouting.isValidBinding(binding) ? binding : null;
    }

    /**
     * Decodes a lifecycle slot. Version 1 holds a plain binding. Version 2 holds a replacement
     * handoff with proposed and optional incumbent bindings, the incumbent's tracking kind and
     * created and expiry times. Blank input, malformed JSON, an unknown version, wrong keys or a
     * state that fails isValidState all give null.
     */
    public static SlotRecord parseRecord(String serialized) {
        if (serialized == null || isBlank(serialized)) return null;
        try {
            JSONObject value = new JSONObject(serialized);
            Object version = value.opt("v");
            SlotRecord record;
            // Objects.equals against Integer 1 means "v" must be the JSON number 1; a string "1"
            // falls through to the version-2 branch and is rejected there.
            if (Objects.equals(version, 1)) {
                if (!hasExactKeys(value, new LinkedHashSet<>(Arrays.asList("v", "fingerprint", "ownerAlias",
                        "eventAlias", "revision")))) {
                    return null;
                }
                RemoteOrdinaryLifecycleBinding binding = parseSlot(value, true);
                if (binding == null) return null;
                record = new SlotRecord(binding, null, 2);
            } else {
                if (!Objects.equals(version, 2)
                        || !hasExactKeys(value, new LinkedHashSet<>(Arrays.asList("v", "kind", "proposed",
                        "incumbentKind", "incumbent", "createdAt", "expiresAt")))
                        || !Objects.equals(value.opt("kind"), "handoff")) {
                    return null;
                }
                Object wireKind = value.opt("incumbentKind");
                if (!(wireKind instanceof String)) return null;
                // The wire value must match exactly one kind.
                TrackingKind incumbentKind = null;
                boolean found = false;
                for (TrackingKind candidate : TrackingKind.values()) {
                    if (Objects.equals(candidate.getWireValue(), wireKind)) {
                        // A second match resets incumbentKind to null, so a wire value shared by
                        // two kinds is rejected the same way as an unknown one.
                        if (found) {
                            incumbentKind = null;
                            break;
                        }
                        found = true;
                        incumbentKind = candidate;
                    }
                }
                if (incumbentKind == null) return null;
                RemoteOrdinaryLifecycleBinding incumbentBinding;
                // isNull is true for a missing key or a JSON null. hasExactKeys has already
                // ensured the key exists, so this branch means an explicit null incumbent.
                if (value.isNull("incumbent")) {
                    incumbentBinding = null;
                } else {
                    Object incumbent = value.opt("incumbent");
                    if (!(incumbent instanceof JSONObject)) return null;
                    incumbentBinding = parseSlot((JSONObject) incumbent, false);
                    if (incumbentBinding == null) return null;
                }
                Object proposed = value.opt("proposed");
                if (!(proposed instanceof JSONObject)) return null;
                RemoteOrdinaryLifecycleBinding proposedBinding = parseSlot((JSONObject) proposed, false);
                if (proposedBinding == null) return null;
                Long createdAt = asLong(value.opt("createdAt"));
                if (createdAt == null) return null;
                Long expiresAt = asLong(value.opt("expiresAt"));
                if (expiresAt == null) return null;
                record = new SlotRecord(null, new ReplacementHandoff(proposedBinding, incumbentKind, incumbentBinding,
                    createdAt, expiresAt), 1);
            }
            // Both record shapes must pass NotificationRouting.isValidState before being returned.
            if (NotificationRouting.isValidState(record)) {
                return record;
            }
        } catch (Throwable throwable) {
        }
        // Reached for invalid states and for any exception thrown while decoding; the empty catch
        // turns such exceptions into an unreadable-slot result.
        return null;
    }

    /**
     * The slot key is a fixed prefix plus hashSlotKey, so the same owner/id hash that indexes the
     * null-data set also names its slot.
     */
    public static String ordinaryLifecycleKey(String ownerKey, String notificationId) {
        return "ordinary-lifecycle-slot:" + hashSlotKey(ownerKey, notificationId);
    }

    /**
     * The "owner:" prefix is what migrateLegacyIndex and reconcileReplacementHandoffs scan for to
     * find owner sets.
     */
    public static String ownerKey(String ownerAlias) {
        return "owner:" + ownerAlias;
    }

    /**
     * Builds and posts a generic ordinary notification or a call-outcome summary after recording
     * it in the registry. It returns true only when recording and notify() both succeed.
     */
    public static boolean showSelfBuiltNotification(Context context, String ownerAlias, MPPushMsg pushMessage,
                                                    Map data, boolean trackOrdinary) {
        OrdinaryTrackingMutation mutation = null;
        try {
            boolean privateCall = isPrivateCallMessage(data);
            boolean callOutcome = privateCall && isCallOutcome(data);
            // Private call pushes that are not call outcomes are dropped without posting.
            if (privateCall && !callOutcome) {
                return false;
            }
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            Objects.requireNonNull(manager);
            ensureNotificationChannel(manager);
            // Non-call pushes always use the fixed title and body; call outcomes replace them with
            // the payload's title and content when those are non-blank.
            String title = "ExampleChat";
            if (callOutcome) {
                Object titleValue = data.get("title");
                if (titleValue instanceof String && !isBlank((String) titleValue)) {
                    title = (String) titleValue;
                }
            }
            String body = "\u4f60\u6709\u4e00\u6761\u65b0\u6d88\u606f";
            if (callOutcome) {
                Object contentValue = data.get("content");
                if (contentValue instanceof String && !isBlank((String) contentValue)) {
                    body = (String) contentValue;
                }
            }
            // The id is derived the same way as in consumeOrdinaryTracking and falls within
            // -2147483648..-1610612737.
            int notificationId = notificationId(ownerAlias, resolveMessageKey(pushMessage, data));
            Intent openTarget = new Intent(context, PushClickActivity.class)
                .setAction(context.getPackageName() + ".push.action.OPEN_SELF_BUILT")
                .putExtra("mp_push_msg", pushMessage);
            // Using the notification id as the request code gives each notification its own
            // PendingIntent. FLAG_UPDATE_CURRENT replaces the extras when an id is reused, and
            // FLAG_IMMUTABLE satisfies the explicit mutability requirement on API 31+.
            PendingIntent openIntent = PendingIntent.getActivity(context, notificationId, openTarget,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Intent dismissTarget = new Intent(context, PushNotificationDismissReceiver.class)
                .setAction(context.getPackageName() + ".push.action.DISMISS_SELF_BUILT")
                .putExtra("mp_push_msg", pushMessage);
            PendingIntent dismissIntent = PendingIntent.getBroadcast(context, notificationId, dismissTarget,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            int sdk = Build.VERSION.SDK_INT;
            Notification.Builder builder = (sdk >= 26 ? i_2.t(context) : new Notification.Builder(context))
                // small notification icon resource
                .setSmallIcon(2131165320)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setCategory(Notification.CATEGORY_MESSAGE)
                .setVisibility(Notification.VISIBILITY_PRIVATE)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(openIntent)
                .setDeleteIntent(dismissIntent)
                .setWhen(System.currentTimeMillis());
            // Call outcomes are silent, with no defaults, sound or vibration. On API 26+ they also
            // join a dedicated group, and below 26 they get default priority. Other notifications
            // take all defaults below API 26, while on 26+ the channel settings apply.
            if (callOutcome) {
                builder.setDefaults(0).setSound(null).setVibrate(null);
                if (sdk >= 26) i_2.w(builder.setGroup("examplechat.call-outcome.silent"));
                else builder.setPriority(Notification.PRIORITY_DEFAULT);
            } else if (sdk < 26) {
                builder.setDefaults(Notification.DEFAULT_ALL);
            }
            // The notification is built before recording, so a builder failure leaves the registry
            // untouched.
            Notification notification = builder.build();
            // Recording happens before notify(), so a posted notification always has a tracking
            // entry. When recording is refused, nothing is posted.
            mutation = recordOrdinaryNotification(context, manager, ownerAlias, notificationId, trackOrdinary);
            if (mutation == null) {
                return false;
            }
            // Ids from notificationId are at most -1610612737, so this bound holds for them. A
            // throw here would be caught below and roll back the recording.
            if (notificationId >= -1610612736) {
                throw new IllegalArgumentException("legacy ordinary notification ID is outside its reserved range");
            }
            context.getApplicationContext().getSystemService(NotificationManager.class).notify(notificationId, notification);
            return true;
        } catch (RuntimeException failure) {
            // Once a mutation exists, any runtime failure restores the registry to its
            // pre-recording snapshot.
            if (mutation != null) rollbackEntry(context, mutation);
            Log.e("QlPush", "self-channel notification failed", failure);
            return false;
        }
    }

    /**
     * All registry state lives in this one private file; the given context and its application
     * context resolve to the same file.
     */
    public static SharedPreferences registryPrefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Posts an RTC call notification under stage.notificationId, with click and dismiss intents
     * whose data URIs come from rtcActionData. It returns whether notify() succeeded.
     */
    public static boolean showSelfBuiltCallNotification(Context context, RemoteRtcNotificationStage stage,
                                                        MPPushMsg pushMessage) {
        String notificationKeyAlias = stage.notificationKeyAlias;
        String eventAlias = stage.eventAlias;
        String ownerAlias = stage.ownerAlias;
        try {
            boolean shown = false;
            Intent launchIntent = new Intent(context, PushClickActivity.class)
                .setAction(context.getPackageName() + ".push.action.OPEN_SELF_BUILT");
            String packageName = context.getPackageName();
            int requestBase = stage.notificationId;
            launchIntent.setData(rtcActionData(packageName, ownerAlias, eventAlias, notificationKeyAlias,
                NotificationChoice.CLICKED)).putExtra("mp_push_msg", pushMessage);
            PendingIntent launchPending = PendingIntent.getActivity(context, requestBase, launchIntent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            Intent dismissTarget = new Intent(context, PushNotificationDismissReceiver.class)
                .setAction(context.getPackageName() + ".push.action.DISMISS_SELF_BUILT");
            packageName = context.getPackageName();
            dismissTarget.setData(rtcActionData(packageName, ownerAlias, eventAlias, notificationKeyAlias,
                NotificationChoice.DISMISSED)).putExtra("mp_push_msg", pushMessage);
            PendingIntent dismissReceiver = PendingIntent.getBroadcast(context, requestBase, dismissTarget,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Notify errors are logged under the call-notification tag and turn into false. The
            // outer catch covers failures while building the intents.
            try {
                Context appCtx = context.getApplicationContext();
                NotificationManager nm = appCtx.getSystemService(NotificationManager.class);
                Objects.requireNonNull(nm);
                NotificationDispatchHandler.createNotificationChannel(nm);
                nm.notify(requestBase, NotificationDispatchHandler.buildNotification(appCtx, launchPending, dismissReceiver));
                shown = true;
            } catch (RuntimeException notifyError) {
                Log.e("QlCallNotification", "self-channel RTC notification failed", notifyError);
            }
            return shown;
        } catch (RuntimeException invalid) {
            Log.e("QlPush", "self-channel RTC interaction setup failed", invalid);
            return false;
        }
    }

    /**
     * Settles pending replacement handoffs. For each tracked id whose slot holds a handoff, it
     * cancels the posted notification and removes the id, its null-data hash and its slot in one
     * commit. A null ownerAlias means every owner set. It returns true only if all ids were
     * processed; an unreadable slot, mismatched record, non-numeric id, cancel failure or failed
     * commit stops the run with false.
     */
    public static boolean reconcileReplacementHandoffs(Context context, String ownerAlias) {
        Context appContext = context.getApplicationContext();
        boolean completed = false;
        synchronized (LOCK) {
            if (registryBroken) return false;
            try {
                SharedPreferences preferences = registryPrefs(appContext);
                if (!migrateLegacyIndex(preferences)) return false;
                List<String> pendingOwnerKeys;
                if (ownerAlias == null) {
                    pendingOwnerKeys = new ArrayList<>();
                    for (String key : preferences.getAll().keySet()) {
                        if (key.startsWith("owner:")) {
                            pendingOwnerKeys.add(key);
                        }
                    }
                } else {
                    pendingOwnerKeys = Collections.singletonList(ownerKey(ownerAlias));
                }
                NotificationManager manager = appContext.getSystemService(NotificationManager.class);
                Set<String> none = Collections.emptySet();
                for (String ownerKey : pendingOwnerKeys) {
                    Set<String> sourceNotificationIds = preferences.getStringSet(ownerKey, none);
                    Set<String> notificationIds = new LinkedHashSet<>(
                        sourceNotificationIds == null ? none : sourceNotificationIds);
                    List<String> sortedIds = new ArrayList<>(notificationIds);
                    // String sorting gives a fixed processing order; for example, "-1700000000"
                    // sorts before "-2000000000" because '1' < '2'.
                    Collections.sort(sortedIds);
                    for (String notificationId : sortedIds) {
                        String slotKey = ordinaryLifecycleKey(ownerKey, notificationId);
                        StoredString slot = readSlot(preferences, slotKey);
                        if (!slot.present) continue;
                        SlotRecord record = parseRecord(slot.value);
                        if (record == null) return false;
                        // Slots that hold only a binding have nothing to settle.
                        if (record.handoff == null) continue;
                        if (!matchesSlot(preferences, ownerKey, notificationId, record)) return false;
                        Integer numericId = parseIntOrNull(notificationId);
                        if (numericId == null) return false;
                        try {
                            manager.cancel(numericId);
                        } catch (RuntimeException failure) {
                            Log.w("QlPush", "remote replacement handoff cancel failed", failure);
                            return false;
                        }
                        // The rollback snapshot is taken per id from the set as already reduced by
                        // earlier iterations, so it undoes only this step.
                        Set<String> trackedRollback = new LinkedHashSet<>(notificationIds);
                        Set<String> storedHashes = preferences.getStringSet("ordinary-null-data", none);
                        Set<String> hashedNullData = new LinkedHashSet<>(storedHashes == null ? none : storedHashes);
                        Set<String> compatibilityRollback = new LinkedHashSet<>(hashedNullData);
                        OrdinaryTrackingMutation mutation = new OrdinaryTrackingMutation(ownerKey, notificationId,
                            trackedRollback, compatibilityRollback, slotKey, slot);
                        notificationIds.remove(notificationId);
                        hashedNullData.remove(hashSlotKey(ownerKey, notificationId));
                        SharedPreferences.Editor editor = preferences.edit().remove(slotKey);
                        if (notificationIds.isEmpty()) editor.remove(ownerKey);
                        else editor.putStringSet(ownerKey, notificationIds);
                        if (hashedNullData.isEmpty()) editor.remove("ordinary-null-data");
                        else editor.putStringSet("ordinary-null-data", hashedNullData);
                        if (!editor.commit()) {
                            rollbackEntry(appContext, mutation);
                            return false;
                        }
                    }
                }
                completed = true;
            } catch (RuntimeException failure) {
                registryBroken = true;
                Log.e("QlPush", "remote replacement handoff reconciliation failed", failure);
            }
        }
        return completed;
    }

    /**
     * Hashes owner alias + NUL + key and keeps the low 29 bits of the first four digest bytes, so
     * results span -2147483648..-1610612737. Because only 29 bits remain, different keys can
     * collide on one id.
     */
    public static int notificationId(String ownerAlias, String notificationKey) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest((ownerAlias + "\0" + notificationKey).getBytes(StandardCharsets.UTF_8));
            int value = 0;
            // The bytes are read big-endian: 0x12, 0x34, 0x56, 0x78 give 0x12345678. Masking keeps
            // it unchanged, and adding Integer.MIN_VALUE gives -1842063752.
            for (int index = 0; index < 4; index++) value = value << 8 | (digest[index] & 0xff);
            // Maps the digest into the reserved range below -1610612736.
            return (0x1fffffff & value) + Integer.MIN_VALUE;
        } catch (NoSuchAlgorithmException impossible) {
            throw rethrow(impossible);
        }
    }

    public static Uri rtcActionData(String packageName, String ownerAlias, String eventAlias,
                                    String notificationKeyAlias, NotificationChoice kind) {
        return new Uri.Builder().scheme("peltatro-remote-rtc").authority("notification").appendPath(packageName)
            .appendPath(kind.getWireValue()).appendPath(ownerAlias).appendPath(eventAlias)
            .appendPath(notificationKeyAlias).build();
    }

    /**
     * Sends the message id and {"params": analytics} to reporter. An id that is null or longer
     * than 256 characters becomes "", and analytics that are null or longer than 16,384 characters
     * become "". Reporter failures are only logged.
     */
    public static void reportPushAnalytics(MPPushMsg pushMessage, String eventType, Reporter reporter) {
        try {
            String dataId = pushMessage.getId();
            if (dataId == null || dataId.length() > 256) dataId = null;
            if (dataId == null) dataId = "";
            String fields = pushMessage.getAnalytics();
            if (fields == null || fields.length() > 16 * 1024) fields = null;
            if (fields == null) fields = "";
            String data = new JSONObject().put("params", fields).toString();
            try {
                reporter.report(dataId, data);
            } catch (RuntimeException failure) {
                Log.w("QlPush", "push " + eventType + " report failed", failure);
            }
        } catch (JSONException failure) {
            throw rethrow(failure);
        }
    }

    /**
     * Decides whether a click or dismissal of an ordinary notification is accepted, and under
     * which outcome. UNTRACKED and INVALID payloads without an action URI go through
     * PushSuppressionCheck, and TRACKED payloads without a URI go through the compatibility check.
     * TRACKED payloads with a URI need a canonical lifecycle URI, a passing journal check and a
     * passing recipient check to yield a TRACKED receipt. Every failure returns REJECTED with no
     * receipt.
     */
    public static InteractionResult resolveInteraction(Context context, MPPushMsg pushMessage, Uri actionUri,
                                                       NotificationChoice kind, long receivedAt) {
        Context appCtx = context.getApplicationContext();
        f_2 payload = MpPushParser.INSTANCE.buildCapabilityPayload(pushMessage, null);
        if (payload == null) return new InteractionResult(InteractionOutcome.REJECTED, null);
        OwnerInfo ownerDecision = NotificationRouting.classify(payload);
        TrackingVerdict verdict = ownerDecision.verdict;
        boolean accepted = false;
        if (verdict == TrackingVerdict.UNTRACKED || verdict == TrackingVerdict.INVALID) {
            // An action URI on an untracked or invalid payload is rejected outright.
            if (actionUri != null) return new InteractionResult(InteractionOutcome.REJECTED, null);
            Object extra = payload.get("extraMap");
            Map fields = extra instanceof Map ? (Map) extra : null;
            if (fields != null) {
                Object recipient = fields.get("recipientUserId");
                if (recipient instanceof String) {
                    try {
                        Boolean valid = (Boolean) PushStateStore.withDesiredAlias(appCtx, (String) recipient,
                            new PushSuppressionCheck(pushMessage, payload, appCtx));
                        if (valid != null) {
                            accepted = valid;
                        }
                    } catch (RuntimeException failure) {
                        Log.e("QlPush", "remote untracked slot validation failed", failure);
                    }
                }
            }
            // A null result or a failed validation leaves accepted false, which gives REJECTED.
            return new InteractionResult(accepted ? InteractionOutcome.UNTRACKED : InteractionOutcome.REJECTED, null);
        }
        if (verdict == TrackingVerdict.TRACKED && actionUri == null) {
            Object extra = payload.get("extraMap");
            Map fields = extra instanceof Map ? (Map) extra : null;
            if (fields != null) {
                Object recipient = fields.get("recipientUserId");
                if (recipient instanceof String) {
                    try {
                        Boolean valid = (Boolean) PushStateStore.withDesiredAlias(appCtx, (String) recipient,
                            new PushSuppressionCheck(appCtx, pushMessage, payload));
                        if (valid != null) {
                            accepted = valid;
                        }
                    } catch (RuntimeException failure) {
                        Log.e("QlPush", "remote compatibility tracking validation failed", failure);
                    }
                }
            }
            return new InteractionResult(accepted ? InteractionOutcome.COMPATIBILITY : InteractionOutcome.REJECTED, null);
        }
        RemoteNotificationIdentity identity = ownerDecision.identity;
        // From here the payload is TRACKED and has a URI. It also needs an identity, a positive
        // receivedAt and the scheme examplechat-remote-ordinary with authority notification.
        if (verdict != TrackingVerdict.TRACKED || identity == null || receivedAt <= 0L
                || !Objects.equals(actionUri != null ? actionUri.getScheme() : null, "examplechat-remote-ordinary")
                || !Objects.equals(actionUri.getAuthority(), "notification")) {
            return new InteractionResult(InteractionOutcome.REJECTED, null);
        }
        String packageName = appCtx.getPackageName();
        List<String> segments = actionUri.getPathSegments();
        RemoteOrdinaryLifecycleBinding binding = null;
        // The expected path is /<package>/<kind wire
        // value>/<fingerprint>/<ownerAlias>/<eventAlias>/<revision>, where the last segment must
        // match numericIdPattern and parse as a long.
        if (segments.size() == 6 && Objects.equals(segments.get(0), packageName)
                && Objects.equals(segments.get(1), kind.getWireValue())) {
            String remainder = segments.get(5);
            if (NotificationRouting.numericIdPattern.b(remainder)) {
                Long revision = parseLongOrNull(remainder);
                if (revision != null) {
                    binding = new RemoteOrdinaryLifecycleBinding(revision, segments.get(2), segments.get(3),
                        segments.get(4));
                    if (!NotificationRouting.isValidBinding(binding)) {
                        binding = null;
                    }
                }
            }
        }
        if (binding == null) return new InteractionResult(InteractionOutcome.REJECTED, null);
        String releasePackageName = appCtx.getPackageName();
        List<String> expectedSegments;
        if (releasePackageName.length() == 0 || releasePackageName.indexOf('/') >= 0
                || !NotificationRouting.isValidBinding(binding)) {
            expectedSegments = null;
        } else {
            expectedSegments = Arrays.asList(releasePackageName, kind.getWireValue(), binding.keyFingerprint,
                binding.ownerAlias, binding.journalEventAlias, String.valueOf(binding.presentationRevision));
        }
        if (expectedSegments == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The URI is rebuilt from the parsed binding and compared with Uri.equals, which compares
        // string forms. A query, a fragment or a differently encoded form of the same segments is
        // therefore rejected.
        Uri.Builder uriBuilder = new Uri.Builder().scheme("examplechat-remote-ordinary").authority("notification");
        for (String segment : expectedSegments) {
            uriBuilder.appendPath(segment);
        }
        Uri expectedUri = uriBuilder.build();
        if (actionUri.equals(expectedUri)) {
            String eventId = identity.eventId;
            boolean receiptValid;
            // Under the journal lock, the binding must match the current key fingerprint and the
            // journal's event key for this owner and event before the journal itself is consulted.
            synchronized (NotificationJournal.journalLock) {
                if (eventId.length() != 0 && NotificationRouting.isValidBinding(binding)) {
                    try {
                        String expectedKeyFingerprint = NotificationJournal.keyCheck();
                        if (Objects.equals(expectedKeyFingerprint, binding.keyFingerprint)
                                && Objects.equals(NotificationJournal.eventKey(binding.ownerAlias, eventId),
                                binding.journalEventAlias)) {
                            // The result is unboxed as a Boolean. Any throwable here, including
                            // one from a null result, counts as invalid.
                            receiptValid = (Boolean) NotificationJournal.withJournal(appCtx,
                                expectedKeyFingerprint, false, new LambdaDispatcher(15, binding));
                        } else {
                            receiptValid = false;
                        }
                    } catch (Throwable failure) {
                        Log.e("QlNotificationJournal", "remote ordinary lifecycle validation failed", failure);
                        receiptValid = false;
                    }
                } else {
                    receiptValid = false;
                }
            }
            if (receiptValid) {
                Object extra = payload.get("extraMap");
                Map fields = extra instanceof Map ? (Map) extra : null;
                if (fields != null) {
                    Object recipient = fields.get("recipientUserId");
                    if (recipient instanceof String) {
                        try {
                            Boolean valid = (Boolean) PushStateStore.withDesiredAlias(appCtx, (String) recipient,
                                new RtcLifecycleTask(appCtx, pushMessage, payload, binding, receivedAt));
                            if (valid != null) {
                                accepted = valid;
                            }
                        } catch (RuntimeException failure) {
                            Log.e("QlPush", "remote tracked slot validation failed", failure);
                        }
                    }
                }
                if (accepted) {
                    // The receipt stays valid for 24 hours; for example, receivedAt 1,000 gives an
                    // expiry of 86,401,000.
                    return new InteractionResult(InteractionOutcome.TRACKED, new RemoteOrdinaryLifecycleReceipt(binding, kind,
                        receivedAt, receivedAt + SLOT_LIFETIME_MILLIS));
                }
            }
        }
        return new InteractionResult(InteractionOutcome.REJECTED, null);
    }

    /**
     * Writes back the sets and slot captured by consumeOrdinaryTracking. Empty sets are removed,
     * and the slot is restored if it was present and removed otherwise. A failed commit or runtime
     * error sets registryBroken.
     */
    public static void restoreTrackedEntry(Context context, ConsumedOrdinaryTracking mutation) {
        Set trackedIds = mutation.trackedBefore;
        try {
            SharedPreferences.Editor editor = registryPrefs(context).edit();
            Set compatibilityIds = mutation.compatibilityBefore;
            String ownerKey = mutation.ownerKey;
            if (trackedIds.isEmpty()) editor.remove(ownerKey);
            else editor.putStringSet(ownerKey, trackedIds);
            if (compatibilityIds.isEmpty()) editor.remove("ordinary-null-data");
            else editor.putStringSet("ordinary-null-data", compatibilityIds);
            String key = mutation.lifecycleSlotKey;
            StoredString slotBefore = mutation.lifecycleSlotBefore;
            if (slotBefore.present) editor.putString(key, slotBefore.value);
            else editor.remove(key);
            if (!editor.commit()) {
                registryBroken = true;
                Log.e("QlPush", "remote compatibility tracking restore failed");
            }
        } catch (RuntimeException failure) {
            registryBroken = true;
            Log.e("QlPush", "remote compatibility tracking restore failed", failure);
        }
    }

    /**
     * Performs the same restore for an OrdinaryTrackingMutation under LOCK; callers that already
     * hold LOCK re-enter it.
     */
    public static void rollbackEntry(Context context, OrdinaryTrackingMutation mutation) {
        synchronized (LOCK) {
            try {
                SharedPreferences.Editor editor = registryPrefs(context).edit();
                if (mutation.trackedRollback.isEmpty()) editor.remove(mutation.ownerKey);
                else editor.putStringSet(mutation.ownerKey, mutation.trackedRollback);
                if (mutation.compatibilityRollback.isEmpty()) editor.remove("ordinary-null-data");
                else editor.putStringSet("ordinary-null-data", mutation.compatibilityRollback);
                String key = mutation.lifecycleSlotKey;
                StoredString slotBefore = mutation.lifecycleSlotBefore;
                if (slotBefore.present) editor.putString(key, slotBefore.value);
                else editor.remove(key);
                if (!editor.commit()) {
                    registryBroken = true;
                    Log.e("QlPush", "remote notification tracking rollback failed");
                }
            } catch (RuntimeException failure) {
                registryBroken = true;
                Log.e("QlPush", "remote notification tracking rollback failed", failure);
            }
        }
    }

    /**
     * Null, empty, out-of-range or non-numeric text raises NumberFormatException and gives null.
     * For example, "-2147483648" parses but "2147483648" does not.
     */
    private static Integer parseIntOrNull(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException invalid) {
            return null;
        }
    }

    /**
     * Long counterpart, used for the revision path segment.
     */
    private static Long parseLongOrNull(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException invalid) {
            return null;
        }
    }

    /**
     * Empty text counts as blank. Checking both predicates also covers the no-break space U+00A0,
     * which isSpaceChar accepts and isWhitespace does not.
     */
    private static boolean isBlank(String text) {
        for (int index = 0; index < text.length(); index++) {
            char value = text.charAt(index);
            if (!Character.isWhitespace(value) && !Character.isSpaceChar(value)) {
                return false;
            }
        }
        return true;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so a checked exception passes through
        // undeclared. Callers write throw rethrow(...) so the branch visibly ends.
        throw (T) thrown;
    }
}
