/*
 * Parses push messages into validated string fields. collectParamMaps turns a message's params and
 * extensions JSON, plus the payload JSON nested in each, into four string maps. resolveField and
 * resolveSingle look keys up across all four maps and reject conflicting or callback-rejected
 * values. parseCapability uses them to build a capability envelope when the ingress value is
 * selfBuilt, and extractFields builds the recipient, business id and routing fields.
 * buildCapabilityPayload merges both into a msgId/extraMap structure capped at 4096 UTF-8 bytes.
 */
package app.journal;

import app.util.compat.FunctionReferenceGroup;

import kotlin.collections.CollectionsKt;

import app.notification.JournalEvent;

import na.f_2;

import kotlin.jvm.functions.Function1;

import kotlin.collections.MapsKt;

import com.alipay.pushsdk.data.MPPushMsg;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import text.TextPattern;

public final class MpPushParser {
    public static final MpPushParser INSTANCE = new MpPushParser();
    /**
     * Accepts 1 to 19 decimal digits with no leading zero. For example 42 matches, while 042 and 0
     * do not.
     */
    public static final TextPattern positiveIdPattern = new TextPattern("^[1-9][0-9]{0,18}$");
    public static final TextPattern hex64Pattern = new TextPattern("^[0-9a-f]{64}$");
    /**
     * Any of these keys may carry the recipient id. extractFields requires every non-blank
     * occurrence across the four maps to agree.
     */
    public static final List recipientIdKeys = CollectionsKt.listOf(new String[]{"recipientUserId", "receiverUserId", "recipientId", "recvId"});

    /**
     * Trims before matching, so " 42 " yields "42", and anything else, including blank text,
     * yields null. The parser argument is used only for getClass, which throws
     * NullPointerException when it is null.
     */
    public static final String positiveId2(MpPushParser mpPushParser, String str) {
        mpPushParser.getClass();
        String trimmed = StringsKt.trim(str).toString();
        if (positiveIdPattern.matches(trimmed)) {
            return trimmed;
        }
        return null;
    }

    public static MpaasAutomaticDisplayCapabilityEnvelope parseCapability(MPPushMsg msg) {
        List collectParamMaps = collectParamMaps(msg);
        // Every capability field is required. The first missing, blank, conflicting or unparseable
        // value makes the whole result null, and each key is resolved through its own callback.
        if (!Intrinsics.areEqual(resolveSingle(collectParamMaps, "qlCapabilityIngress", new JournalEvent(15)), "selfBuilt")) {
            return null;
        }
        String runHash = resolveSingle(collectParamMaps, "qlCapabilityRunHash", new JournalEvent(16));
        if (runHash == null) {
            return null;
        }
        String runAlias = resolveSingle(collectParamMaps, "qlCapabilityRunAlias", new JournalEvent(17));
        if (runAlias == null) {
            return null;
        }
        String expiresAt = resolveSingle(collectParamMaps, "qlCapabilityExpiresAt", new JournalEvent(18));
        if (expiresAt == null) {
            return null;
        }
        // toLongOrNull rejects non-numeric text and values outside the long range, e.g. "12x"
        // gives null.
        Long expiresAtValue = StringsKt.toLongOrNull(expiresAt);
        if (expiresAtValue == null) {
            return null;
        }
        String familyValue = resolveSingle(collectParamMaps, "qlCapabilityFamily", new JournalEvent(19));
        if (familyValue == null) {
            return null;
        }
        // An unknown family wire value aborts parsing in the same way as a missing field.
        MessageFamily family = FamilyCompanion.findByWireValue(familyValue);
        if (family == null) {
            return null;
        }
        String eventAlias = resolveSingle(collectParamMaps, "qlCapabilityEventAlias", new JournalEvent(20));
        if (eventAlias == null) {
            return null;
        }
        String notificationKeyAlias = resolveSingle(collectParamMaps, "qlCapabilityNotificationKeyAlias", new JournalEvent(8));
        if (notificationKeyAlias == null) {
            return null;
        }
        String revision = resolveSingle(collectParamMaps, "qlCapabilityRevision", new JournalEvent(9));
        if (revision == null) {
            return null;
        }
        Long revisionValue = StringsKt.toLongOrNull(revision);
        if (revisionValue == null) {
            return null;
        }
        String routeAlias = resolveSingle(collectParamMaps, "qlCapabilityRouteAlias", new JournalEvent(10));
        if (routeAlias == null) {
            return null;
        }
        String targetAlias = resolveSingle(collectParamMaps, "qlCapabilityTargetAlias", new JournalEvent(11));
        if (targetAlias == null) {
            return null;
        }
        return new MpaasAutomaticDisplayCapabilityEnvelope(runHash, runAlias, expiresAtValue.longValue(), family, eventAlias, notificationKeyAlias, revisionValue.longValue(), routeAlias, targetAlias);
    }

    /**
     * Returns the value only when it was found, agreed across the maps and passed the callback. An
     * absent key and an invalid key both give null, so callers cannot tell them apart.
     */
    public static final String resolveSingle(List list, String key, Function1 callback) {
        ResolvedField resolvedField = resolveField(list, CollectionsKt.listOf(key), callback);
        String value = resolvedField.value;
        if (value != null && resolvedField.present && !resolvedField.invalid) {
            return value;
        }
        return null;
    }

    /**
     * Trims the text, then returns null for null, empty or over-long text. For example, with
     * maxLength 256 a 300-character id is dropped rather than truncated.
     */
    public static String boundedText(int maxLength, String value) {
        if (value != null) {
            value = StringsKt.trim(value).toString();
        } else {
            value = null;
        }
        if (value != null) {
            if (value.length() <= 0) {
                value = null;
            }
            if (value != null && value.length() <= maxLength) {
                return value;
            }
        }
        return null;
    }

    public static Map parseJsonMap(String value) {
        // Null input, blank input or input over 16384 characters yields an empty map before any
        // JSON parsing.
        if (value == null || StringsKt.isBlank(value) || value.length() > 16384) {
            return MapsKt.emptyMap();
        }
        try {
            JSONObject jSONObject = new JSONObject(value);
            f_2 jsonMapBuilder = new f_2();
            Iterator<String> keys = jSONObject.keys();
            // The loop stops once the builder's size reaches 64, and any further keys are skipped.
            while (keys.hasNext() && jsonMapBuilder.size() < 64) {
                String key = keys.next();
                Object opt = jSONObject.opt(key);
                if (opt != null) {
                    // Non-string values are kept in their toString form, so a nested object
                    // becomes JSON text. That is what lets collectParamMaps parse payload a second
                    // time.
                    value = opt.toString();
                } else {
                    value = null;
                }
                if (value == null) {
                    value = "";
                }
                // Entries whose key is over 256 characters or whose value is over 16384 characters
                // are dropped silently, and they do not count toward the 64-entry bound.
                if (key.length() <= 256 && value.length() <= 16384) {
                    jsonMapBuilder.put(key, value);
                }
            }
            return jsonMapBuilder.build();
        } catch (Throwable unused) {
            return MapsKt.emptyMap();
        }
    }

    // Looks the keys up in every map; all non-blank values must map to the same accepted result.
    public static ResolvedField resolveField(List source, Collection keys, Function1 callback) {
        boolean present = false;
        String resolved = null;
        for (Map map : (List<Map>) source) {
            for (String key : (Collection<String>) keys) {
                // Later maps are searched even after a match, so a value must agree with every
                // other occurrence.
                String value = (String) map.get(key);
                if (value != null) {
                    // Blank values are skipped as if absent.
                    if (StringsKt.isBlank(value)) {
                        value = null;
                    }
                    if (value == null) {
                        continue;
                    }
                    String mapped = (String) callback.invoke(value);
                    // A value the callback maps to null ends the search at once, with present and
                    // invalid both true and no value.
                    if (mapped == null) {
                        return new ResolvedField(true, true, null);
                    }
                    if (resolved == null) {
                        resolved = mapped;
                    } else if (!resolved.equals(mapped)) {
                        return new ResolvedField(true, true, null);
                    }
                    present = true;
                }
            }
        }
        // When no non-blank value was found, present is false, invalid is false and the value is
        // null.
        return new ResolvedField(present, false, resolved);
    }

    /**
     * Returns false only when the field is invalid. An absent field is accepted and leaves target
     * unchanged.
     */
    public static final boolean putResolved(List list, LinkedHashMap target, String name, List keys, Function1 callback) {
        ResolvedField resolveField = resolveField(list, keys, callback);
        if (resolveField.invalid) {
            return false;
        }
        String value = resolveField.value;
        if (value != null) {
            target.put(name, value);
        }
        return true;
    }

    public static List collectParamMaps(MPPushMsg msg) {
        Map parseJsonMap = parseJsonMap(msg.getParams());
        Map parseJsonMap2 = parseJsonMap(msg.getExtensions());
        // The order is params, extensions, then the payload inside each. A missing payload key
        // gives parseJsonMap a null and so an empty map.
        return CollectionsKt.listOf(new Map[]{parseJsonMap, parseJsonMap2, parseJsonMap((String) parseJsonMap.get("payload")), parseJsonMap((String) parseJsonMap2.get("payload"))});
    }

    public final f_2 buildCapabilityPayload(MPPushMsg msg, MpaasAutomaticDisplayCapabilityEnvelope envelope) {
        // msgId is optional here: a blank or over-long id is left out rather than failing the
        // payload.
        String msgId = boundedText(256, msg.getId());
        LinkedHashMap extractFields = extractFields(msg);
        if (extractFields == null) {
            return null;
        }
        Map extraMap = MapsKt.toMutableMap(extractFields);
        // With a null envelope, extraMap carries only the extracted fields. runHash and expiresAt
        // are never added to extraMap.
        if (envelope != null) {
            extraMap.put("qlCapabilityRunAlias", envelope.runAlias);
            extraMap.put("qlCapabilityFamily", envelope.family.getWireValue());
            extraMap.put("qlCapabilityEventAlias", envelope.eventAlias);
            extraMap.put("qlCapabilityNotificationKeyAlias", envelope.notificationKeyAlias);
            extraMap.put("qlCapabilityRevision", String.valueOf(envelope.revision));
            extraMap.put("qlCapabilityRouteAlias", envelope.routeAlias);
            extraMap.put("qlCapabilityTargetAlias", envelope.targetAlias);
        }
        f_2 jsonMapBuilder = new f_2();
        if (msgId != null) {
            jsonMapBuilder.put("msgId", msgId);
        }
        jsonMapBuilder.put("extraMap", extraMap);
        f_2 built = jsonMapBuilder.build();
        // Serializes the built result as JSON and measures its UTF-8 bytes, so multi-byte
        // characters count more than once. Anything over 4096 bytes gives null.
        if (new JSONObject(built).toString().getBytes(StandardCharsets.UTF_8).length > 4096) {
            return null;
        }
        return built;
    }

    public final String getRecipientUserId(MPPushMsg msg) {
        LinkedHashMap linkedHashMap = extractFields(msg);
        if (linkedHashMap != null) {
            // Reads the recipient from the full extraction, so a message that fails any other
            // field check also yields null here.
            return (String) linkedHashMap.get("recipientUserId");
        }
        return null;
    }

    public final LinkedHashMap extractFields(MPPushMsg msg) {
        List list = collectParamMaps(msg);
        ResolvedField recipientField = resolveField(
                list,
                MpPushParser.recipientIdKeys,
                new JournalEvent(7)
        );
        // A recipient that is missing, conflicting or rejected makes the whole message unusable.
        if (!recipientField.present || recipientField.invalid) {
            return null;
        }
        String recipientUserId = recipientField.value;
        if (recipientUserId == null) {
            return null;
        }
        LinkedHashMap fields = new LinkedHashMap();
        // Both keys feed one business id. For example, businessMessageId "b1" in params and msgId
        // "b1" in extensions agree, while a "b2" anywhere makes the message invalid.
        List<String> businessKeys = CollectionsKt.listOf(new String[]{"businessMessageId", "msgId"});
        String businessMessageId = null;
        boolean present = false;
        ResolvedField businessField = null;
        // Unlike resolveField, an empty or over-long value here makes the message invalid.
        outer:
        for (Object entry : list) {
            Map map = (Map) entry;
            for (String key : businessKeys) {
                if (map.containsKey(key)) {
                    String value = (String) map.get(key);
                    if (value == null) {
                        businessField = new ResolvedField(true, true, null);
                        break outer;
                    }
                    // An empty id or one over 160 characters invalidates the message. Blank but
                    // non-empty text such as " " is accepted here.
                    if (value.length() == 0 || value.length() > 160) {
                        businessField = new ResolvedField(true, true, null);
                        break outer;
                    }
                    if (businessMessageId == null) {
                        businessMessageId = value;
                    } else if (!businessMessageId.equals(value)) {
                        businessField = new ResolvedField(true, true, null);
                        break outer;
                    }
                    present = true;
                }
            }
        }
        if (businessField == null) {
            businessField = new ResolvedField(present, false, businessMessageId);
        }
        if (businessField.invalid) {
            return null;
        }
        String value2 = businessField.value;
        if (value2 != null) {
            fields.put("businessMessageId", value2);
        }
        // Optional fields are added in this order. The first invalid one returns null, discarding
        // the fields already gathered.
        if (!putResolved(list, fields, "notificationKey", CollectionsKt.listOf("notificationKey"), new JournalEvent(12))) {
            return null;
        }
        if (!putResolved(list, fields, "route", CollectionsKt.listOf("route"), new JournalEvent(13))) {
            return null;
        }
        if (!putResolved(list, fields, "conversationType", CollectionsKt.listOf(new String[]{"conversationType", "convType"}), new JournalEvent(14))) {
            return null;
        }
        // An absent targetId, sendId or groupId is accepted. Only a present value that the
        // function reference rejects aborts the extraction.
        if (!putResolved(list, fields, "targetId", CollectionsKt.listOf(new String[]{"targetId", "conversationTargetId"}), new FunctionReferenceGroup(1, this, MpPushParser.class, "positiveId", "positiveId(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 6))) {
            return null;
        }
        if (!putResolved(list, fields, "sendId", CollectionsKt.listOf("sendId"), new FunctionReferenceGroup(1, this, MpPushParser.class, "positiveId", "positiveId(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 7))) {
            return null;
        }
        if (!putResolved(list, fields, "groupId", CollectionsKt.listOf("groupId"), new FunctionReferenceGroup(1, this, MpPushParser.class, "positiveId", "positiveId(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 8))) {
            return null;
        }
        if (!putResolved(list, fields, "type", CollectionsKt.listOf("type"), new FunctionReferenceGroup(1, this, MpPushParser.class, "nonNegativeInteger", "nonNegativeInteger(Ljava/lang/String;)Ljava/lang/String;", 0, 0, 9))) {
            return null;
        }
        // Put last, so the recipient comes after the optional fields in the LinkedHashMap's
        // insertion order.
        fields.put("recipientUserId", recipientUserId);
        String businessId = (String) fields.get("businessMessageId");
        String msgId = boundedText(256, msg.getId());
        // At least one identifier is required: a business id from the maps or a usable message id.
        // If neither is present the result is null, even with a valid recipient.
        if (businessId == null && msgId == null) {
            return null;
        }
        return fields;
    }
}
