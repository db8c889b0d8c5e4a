/*
 * Validates a decoded notification envelope map against a closed schema and turns an accepted one
 * into a NotificationEvent that carries a SHA-256 hash of its fields. parseEnvelope is the entry
 * point. It checks the exact top-level key set, parses the common fields, then branches on the
 * action into upsert or cancel rules, where each message kind must meet its own identifier formats
 * and cross-field agreements. The helpers parse ids, enum wire values and integer boxes and return
 * null instead of throwing, so each caller maps a null to a specific ParseFailure through reject.
 * Only accepted envelopes reach toEnvelope, which writes every field in a fixed order before
 * hashing.
 */
package app.notification;

import app.codec.EnvelopeDraft;
import app.identity.OwnerIdentity;
import kotlin.collections.SetsKt;
import collections.LinkedSetBuilder;
import kotlin.collections.CollectionsKt;
import com.google.firebase.messaging.s_2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import regex.RegexMatch;
import app.common.ParseResult;
import text.MatchGroups;
import text.Regex;
import kotlin.text.StringsKt;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and acts as a
 * namespace for the parsing helpers.
 */
public abstract class NotificationEnvelopeValidator {
    /**
     * The 22 top-level keys every envelope must carry, even when a value is null. hasExactKeys
     * checks presence, so a key with a null value and a missing key are told apart. toEnvelope
     * writes the same count, 22, into its header, so both must change together.
     */
    public static final Set<String> TOP_LEVEL_KEYS = SetsKt.setOf(
            "schemaVersion", "eventId", "businessMessageId", "notificationKey", "identityStrength",
            "kind", "action", "ingress", "owner", "route", "conversationType", "targetId",
            "senderUserId", "messageType", "occurredAtMs", "expiresAtMs", "presentationRevision",
            "sourceRevision", "privacy", "presentation", "source", "reason");
    /**
     * The owner object must carry exactly these three keys, and only authSessionId may hold null.
     */
    public static final Set<String> OWNER_KEYS = SetsKt.setOf("userId", "authEpoch", "authSessionId");
    public static final Set<String> PRESENTATION_KEYS = SetsKt.setOf("title", "body", "publicBody");
    /**
     * Allowed presentation keys: the three required ones plus badgeCount. Its size is the upper
     * bound on the presentation map's size in parseEnvelope.
     */
    public static final LinkedHashSet<String> BADGE_PRESENTATION_KEYS =
            LinkedSetBuilder.withExtra("badgeCount", PRESENTATION_KEYS);
    /**
     * Event ids start with an ASCII letter or digit, then allow letters, digits and ':', '.', '_'
     * or '-'. isValidId adds the length cap of 160.
     */
    public static final Regex EVENT_ID_PATTERN = new Regex("^[A-Za-z0-9][A-Za-z0-9:._-]*$");
    /**
     * A positive decimal with no sign and no leading zero: "12" matches, while "012", "0" and "-3"
     * do not.
     */
    public static final Regex POSITIVE_ID_PATTERN = new Regex("^[1-9][0-9]*$");
    /**
     * Exactly 32 lowercase hex characters; any uppercase letter fails.
     */
    public static final Regex HEX32_PATTERN = new Regex("^[0-9a-f]{32}$");
    /**
     * Group 1 is the positive group id and group 2 is a suffix of 1 to 124 letters, digits, '_' or
     * '-'. "rtc-group:8:setup:ab_1" matches with 8 and "ab_1".
     */
    public static final Regex RTC_GROUP_SETUP_PATTERN =
            new Regex("^rtc-group:([1-9][0-9]*):setup:([A-Za-z0-9_-]{1,124})$");
    /**
     * Reasons a cancel may carry for each kind: SYSTEM_REASONS for system messages, FRIEND_REASONS
     * for friend requests and RTC_REASONS for both RTC kinds.
     */
    public static final Set<NotificationKind> SYSTEM_REASONS = SetsKt.setOf(NotificationKind.SYSTEM_READ, NotificationKind.SYSTEM_RECALL);
    public static final Set<NotificationKind> FRIEND_REASONS = SetsKt.setOf(
            NotificationKind.FRIEND_APPROVED, NotificationKind.FRIEND_REJECTED, NotificationKind.FRIEND_RECALLED);
    public static final Set<NotificationKind> RTC_REASONS = SetsKt.setOf(
            NotificationKind.RTC_ACCEPTED, NotificationKind.RTC_REJECTED, NotificationKind.RTC_CANCELLED,
            NotificationKind.RTC_FAILED_OR_TIMED_OUT, NotificationKind.RTC_ENDED, NotificationKind.RTC_REPLACED,
            NotificationKind.RTC_OWNER_CHANGED);

    /**
     * Returns the group id from an RTC group setup event id, or null when the text doesn't match
     * or the id overflows a long. For "rtc-group:42:setup:x" the result is 42. A 20-digit id still
     * matches the pattern but is rejected by parsePositiveId.
     */
    public static Long parseRtcGroupId(String text) {
        RegexMatch match = RTC_GROUP_SETUP_PATTERN.match(text);
        if (match == null) return null;
        Long asLong = parsePositiveId((String) ((MatchGroups) match.groups()).get(1));
        // The regex already forces a non-empty suffix, so in practice only the id parse can fail
        // here.
        if (asLong == null || ((CharSequence) ((MatchGroups) match.groups()).get(2)).length() == 0) return null;
        return asLong;
    }

    // 键集合必须与给定集合完全一致
    public static boolean hasExactKeys(Map<?, ?> map, Set<String> required) {
        // Equal sizes plus every key being a String in required means the key set equals required,
        // because map keys are distinct. Against required {a,b}, the map {a,b} passes, {a,c} fails
        // in the loop and {a} fails here.
        if (map.size() != required.size()) return false;
        Set<?> keys = map.keySet();
        // An empty key set skips the loop. With equal sizes that happens only when required is
        // also empty, and the result is true.
        if (keys == null || !keys.isEmpty()) {
            for (Object key : keys) {
                if (!(key instanceof String) || !required.contains(key)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Every rejection in parseEnvelope goes through here. A null failure throws from the Kotlin
     * null check before any result is built.
     */
    public static NotificationFailure reject(ParseFailure failure) {
        Intrinsics.checkNotNull(failure, "failure");
        return new NotificationFailure();
    }

    /**
     * True only when text has 1 to maxLength chars and neither its first nor its last char is
     * whitespace per isUnicodeWhitespace; interior spaces are allowed. With maxLength 256, "a b"
     * passes while " a" and "" fail.
     */
    public static boolean isNonBlankWithin(int maxLength, String text) {
        if (text.length() > 0 && text.length() <= maxLength) {
            if (text.isEmpty()) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            if (isUnicodeWhitespace(text.charAt(0))) {
                return false;
            }
            if (text.isEmpty()) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            return !isUnicodeWhitespace(text.charAt(StringsKt.getLastIndex(text)));
        }
        return false;
    }

    /**
     * Tests a fixed set of code points: 9 through 13, 32, 8192 through 8202, and the single values
     * listed.
     */
    public static boolean isUnicodeWhitespace(char c) {
        return ('\t' <= c && c < 14) || c == ' ' || c == 133 || c == 160 || c == 5760 || c == 6158
                || (8192 <= c && c < '\u200b') || c == 8232 || c == 8233 || c == 8239 || c == 8287
                || c == 12288 || c == 65279;
    }

    /**
     * Length 1 to 160 plus EVENT_ID_PATTERN. Used for eventId, notificationKey and any
     * businessMessageId that is present.
     */
    public static boolean isValidId(String id) {
        return id.length() > 0 && id.length() <= 160 && EVENT_ID_PATTERN.matches(id);
    }

    /**
     * Consistency rule for private and group chat upserts, called from parseEnvelope with scope
     * "private" or "group". The common checks come first, then identityStrength picks the form
     * eventId must take.
     */
    public static boolean matchesChatListEnvelope(
            EnvelopeFields fields,
            String scope,
            ConversationType expectedType
    ) {
        Long boxedTargetId = fields.targetId;
        // The 0L defaults only avoid unboxing null. A null targetId or senderUserId is rejected in
        // the first check anyway.
        long targetId = boxedTargetId != null ? boxedTargetId : 0L;
        long presentationRevision = fields.presentationRevision;
        String businessMessageId = fields.businessMessageId;
        String eventId = fields.eventId;
        Long boxedSenderUserId = fields.senderUserId;
        long senderUserId = boxedSenderUserId != null ? boxedSenderUserId : 0L;
        Long sourceRevision = fields.sourceRevision;
        // Requires notificationKey "chat-list", route CHAT_LIST, the expected conversation type,
        // equal presentation and source revisions, and a positive target and sender. For private
        // chats the target must also equal the sender.
        if (boxedTargetId == null || boxedSenderUserId == null || !fields.notificationKey.equals("chat-list")
                || fields.route != InboxSection.CHAT_LIST || fields.conversationType != expectedType
                || sourceRevision == null || presentationRevision != sourceRevision.longValue()
                || targetId <= 0 || senderUserId <= 0
                || (expectedType == ConversationType.PRIVATE && targetId != senderUserId)) {
            return false;
        }
        StorageTier identityStrength = fields.identityStrength;
        if (identityStrength == null) {
            return false;
        }
        switch (identityStrength) {
            case STABLE_BUSINESS:
                // Stable ids: eventId equals businessMessageId and is the scope, ':' and a
                // positive id, for example "group:55" for scope group.
                return businessMessageId != null && eventId.equals(businessMessageId) && parsePrefixedId(businessMessageId, scope + ":") != null;
            // Session aliases carry no business id. eventId must be "session:" + scope + ':' +
            // targetId + ":seq:" followed by a positive sequence, for example
            // "session:private:9:seq:3" for target 9.
            case SESSION_ALIAS:
                if (businessMessageId != null) {
                    return false;
                }
                String sessionPrefix = "session:" + scope + ":" + targetId + ":seq:";
                if (!StringsKt.startsWith(eventId, sessionPrefix, false)) {
                    return false;
                }
                String sequence = eventId.substring(sessionPrefix.length());
                Intrinsics.checkNotNullExpressionValue(sequence, "substring(...)");
                return parsePositiveId(sequence) != null;
            // Ephemeral ids carry no business id and are rebuilt from scope, target and
            // presentation revision: target 9, revision 4 and scope group give
            // "ephemeral:group:9:4".
            case EPHEMERAL:
                return businessMessageId == null
                        && eventId.equals("ephemeral:" + scope + ":" + targetId + ":" + presentationRevision);
            // Any StorageTier constant not listed above lands here and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure returns. The closed schema comes first,
     * then the common fields, then the action-specific branch. Cross-field and per-kind mismatches
     * yield INCONSISTENT_FAMILY; malformed values yield INVALID_FIELD.
     */
    public static ParseResult parseEnvelope(Map<?, ?> map) throws IOException, NoSuchAlgorithmException {
        if (!hasExactKeys(map, TOP_LEVEL_KEYS)) {
            return reject(ParseFailure.CLOSED_SCHEMA);
        }
        // asLong takes only Integer or Long, so 1.0 or "1" fail here. Only the value 1 is
        // accepted.
        Long schemaVersionValue = asLong(map.get("schemaVersion"));
        if (schemaVersionValue == null) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        long schemaVersion = schemaVersionValue.longValue();
        if (schemaVersion != 1) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        Object eventIdValue = map.get("eventId");
        String eventId = eventIdValue instanceof String ? (String) eventIdValue : null;
        if (eventId == null) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        Object notificationKeyValue = map.get("notificationKey");
        String notificationKey = notificationKeyValue instanceof String ? (String) notificationKeyValue : null;
        if (notificationKey == null) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        // Type checks run first and format checks second, so a non-String id fails before
        // isValidId would be called on it.
        if (!isValidId(eventId) || !isValidId(notificationKey)) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        // kind must equal one category's wire value exactly. The later switch on it decides which
        // per-kind rules apply.
        MessageCategory kind = (MessageCategory) findEnum(map.get("kind"), MessageCategory.values(), MessageCategoryWireValueRef.WIRE_VALUE_PROPERTY);
        if (kind == null) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        Object actionValue = map.get("action");
        // action is tried as UPSERT, then as CANCEL. "dataOnly" is singled out as an unsupported
        // action, while any other value, null included, is an invalid field.
        NotificationAction action = NotificationAction.UPSERT;
        if (!Intrinsics.areEqual(actionValue, action.getWireValue())) {
            action = NotificationAction.CANCEL;
            if (!Intrinsics.areEqual(actionValue, action.getWireValue())) {
                if (Intrinsics.areEqual(actionValue, "dataOnly")) {
                    return reject(ParseFailure.UNSUPPORTED_ACTION);
                }
                return reject(ParseFailure.INVALID_FIELD);
            }
        }
        Object ownerValue = map.get("owner");
        Map ownerMap = ownerValue instanceof Map ? (Map) ownerValue : null;
        // Any failed step in the nested checks leaves owner null, and the check after the block
        // turns that into one INVALID_FIELD. userId must be positive, while authEpoch may be zero.
        OwnerIdentity owner = null;
        if (ownerMap != null && hasExactKeys(ownerMap, OWNER_KEYS)) {
            Long userId = asLong(ownerMap.get("userId"));
            if (userId != null) {
                Long authEpoch = asLong(ownerMap.get("authEpoch"));
                if (authEpoch != null) {
                    Object authSessionIdValue = ownerMap.get("authSessionId");
                    // authSessionId 可缺省，存在时必须是 32 位小写十六进制
                    if (authSessionIdValue == null || authSessionIdValue instanceof String) {
                        String authSessionId = (String) authSessionIdValue;
                        if (userId.longValue() > 0 && authEpoch.longValue() >= 0
                                && (authSessionId == null || HEX32_PATTERN.matches(authSessionId))) {
                            owner = new OwnerIdentity(userId.longValue(), authEpoch.longValue(), authSessionId);
                        }
                    }
                }
            }
        }
        if (owner == null) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        // Kept for the per-kind rules that forbid a sender equal to the owner.
        long ownerUserId = owner.userId;
        Long occurredAtValue = asLong(map.get("occurredAtMs"));
        if (occurredAtValue == null) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        long occurredAtMs = occurredAtValue.longValue();
        // expiresAtMs may be null, but a present value must be an Integer or Long. sourceRevision
        // below follows the same pattern.
        Object expiresAtValue = map.get("expiresAtMs");
        Long expiresAtMs = null;
        if (expiresAtValue != null) {
            expiresAtMs = asLong(expiresAtValue);
            if (expiresAtMs == null) {
                return reject(ParseFailure.INVALID_FIELD);
            }
        }
        Long presentationRevisionValue = asLong(map.get("presentationRevision"));
        if (presentationRevisionValue == null) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        long presentationRevision = presentationRevisionValue.longValue();
        Object sourceRevisionValue = map.get("sourceRevision");
        Long sourceRevision = null;
        if (sourceRevisionValue != null) {
            sourceRevision = asLong(sourceRevisionValue);
            if (sourceRevision == null) {
                return reject(ParseFailure.INVALID_FIELD);
            }
        }
        // All timestamps and revisions that are present must be positive.
        if (occurredAtMs <= 0 || presentationRevision <= 0 || (sourceRevision != null && sourceRevision.longValue() <= 0)) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        // Expiry must come strictly after occurrence: occurredAtMs 1000 with expiresAtMs 1000 is
        // rejected, while 1001 passes.
        if (expiresAtMs != null && expiresAtMs.longValue() <= occurredAtMs) {
            return reject(ParseFailure.INVALID_FIELD);
        }
        switch (action) {
            case UPSERT: {
                // Upserts need sourceRevision and must leave the cancel-only source and reason
                // null.
                if (sourceRevision == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                if (map.get("source") != null || map.get("reason") != null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                Object businessMessageIdValue = map.get("businessMessageId");
                String businessMessageId = null;
                // A businessMessageId that is present must be a String that passes isValidId. Null
                // stays allowed, and the kind rules decide whether it must equal eventId.
                if (businessMessageIdValue != null) {
                    if (!(businessMessageIdValue instanceof String)) {
                        return reject(ParseFailure.INVALID_FIELD);
                    }
                    businessMessageId = (String) businessMessageIdValue;
                }
                if (businessMessageId != null && !isValidId(businessMessageId)) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                StorageTier identityStrength = (StorageTier) findEnum(map.get("identityStrength"), StorageTier.values(), StorageTierWireValueRef.WIRE_VALUE_PROPERTY);
                if (identityStrength == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                ReplaySource ingress = (ReplaySource) findEnum(map.get("ingress"), ReplaySource.values(), ReplaySourceWireValueRef.WIRE_VALUE_PROPERTY);
                if (ingress == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                // A REMOTE_PUSH ingress parses but is refused as an inconsistent family, not as an
                // invalid field.
                if (ingress == ReplaySource.REMOTE_PUSH) {
                    return reject(ParseFailure.INCONSISTENT_FAMILY);
                }
                InboxSection route = (InboxSection) findEnum(map.get("route"), InboxSection.values(), InboxSectionWireValueRef.WIRE_VALUE_PROPERTY);
                if (route == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                ConversationType conversationType = (ConversationType) findEnum(map.get("conversationType"), ConversationType.values(), ConversationTypeWireValueRef.WIRE_VALUE_PROPERTY);
                if (conversationType == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                // targetId and senderUserId may be null here; each kind's rule decides whether
                // they are required.
                Object targetIdValue = map.get("targetId");
                Long targetId = null;
                if (targetIdValue != null) {
                    targetId = asLong(targetIdValue);
                    if (targetId == null) {
                        return reject(ParseFailure.INVALID_FIELD);
                    }
                }
                Object senderUserIdValue = map.get("senderUserId");
                Long senderUserId = null;
                if (senderUserIdValue != null) {
                    senderUserId = asLong(senderUserIdValue);
                    if (senderUserId == null) {
                        return reject(ParseFailure.INVALID_FIELD);
                    }
                }
                // messageType is required for every upsert, and its allowed values are checked per
                // kind below.
                Long messageType = asLong(map.get("messageType"));
                if (messageType == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                PreviewVisibility privacy = (PreviewVisibility) findEnum(map.get("privacy"), PreviewVisibility.values(), PreviewVisibilityWireValueRef.WIRE_VALUE_PROPERTY);
                if (privacy == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                Object presentationValue = map.get("presentation");
                Map presentationMap = presentationValue instanceof Map ? (Map) presentationValue : null;
                s_2 presentation = null;
                // presentation 只允许已知键，title/body/publicBody 必须齐全，badgeCount 可选且不能为负
                parsePresentation:
                if (presentationMap != null) {
                    // Each break leaves presentation null, which becomes INVALID_FIELD after the
                    // block. The size must lie between 3 and 4, since badgeCount is the only
                    // optional key.
                    int minSize = PRESENTATION_KEYS.size();
                    LinkedHashSet<String> allowedKeys = BADGE_PRESENTATION_KEYS;
                    int maxSize = allowedKeys.size();
                    int size = presentationMap.size();
                    if (minSize > size || size > maxSize) {
                        break parsePresentation;
                    }
                    // Every key must be a String from the allowed set. This still lets through a
                    // map of size 3 that holds badgeCount in place of a required key, which the
                    // next loop catches.
                    Set<?> keys = presentationMap.keySet();
                    if (keys == null || !keys.isEmpty()) {
                        for (Object key : keys) {
                            if (!(key instanceof String) || !allowedKeys.contains(key)) {
                                break parsePresentation;
                            }
                        }
                    }
                    if (!PRESENTATION_KEYS.isEmpty()) {
                        for (String requiredKey : PRESENTATION_KEYS) {
                            if (!presentationMap.containsKey(requiredKey)) {
                                break parsePresentation;
                            }
                        }
                    }
                    // All three texts must be Strings; a null or non-String value breaks out.
                    Object titleValue = presentationMap.get("title");
                    String title = titleValue instanceof String ? (String) titleValue : null;
                    if (title == null) {
                        break parsePresentation;
                    }
                    Object bodyValue = presentationMap.get("body");
                    String body = bodyValue instanceof String ? (String) bodyValue : null;
                    if (body == null) {
                        break parsePresentation;
                    }
                    Object publicBodyValue = presentationMap.get("publicBody");
                    String publicBody = publicBodyValue instanceof String ? (String) publicBodyValue : null;
                    if (publicBody == null) {
                        break parsePresentation;
                    }
                    Long badgeCount = null;
                    // Once the key exists, a null value, a non-integer or a negative number all
                    // break out. Only an absent key leaves badgeCount null.
                    if (presentationMap.containsKey("badgeCount")) {
                        badgeCount = asLong(presentationMap.get("badgeCount"));
                        if (badgeCount == null) {
                            break parsePresentation;
                        } else if (badgeCount.longValue() < 0) {
                            badgeCount = null;
                        }
                        if (badgeCount == null) {
                            break parsePresentation;
                        }
                    }
                    // Length caps are 256 chars for title and publicBody and 1024 for body, each
                    // with no whitespace at either end per isNonBlankWithin.
                    if (isNonBlankWithin(256, title) && isNonBlankWithin(1024, body) && isNonBlankWithin(256, publicBody)) {
                        presentation = new s_2(title, body, publicBody, badgeCount, 20);
                    }
                }
                if (presentation == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                // Built before the kind switch so matchesChatListEnvelope can read the parsed
                // values. source and reason stay null for upserts.
                EnvelopeFields fields = new EnvelopeFields(schemaVersion, eventId, businessMessageId, notificationKey, identityStrength, kind, action, ingress, owner, route, conversationType, targetId, senderUserId, messageType, occurredAtMs, expiresAtMs, presentationRevision, sourceRevision, privacy, presentation, null, null);
                boolean consistent;
                // Every upsert kind needs a non-negative messageType and PRIVATE_PREVIEW privacy.
                // sourceRevision is already known to be positive.
                if (messageType.longValue() < 0 || privacy != PreviewVisibility.PRIVATE_PREVIEW || sourceRevision.longValue() <= 0) {
                    consistent = false;
                } else {
                    switch (kind) {
                        // System message: eventId is a bare positive id such as "42",
                        // businessMessageId equals it and notificationKey is "system:42". There is
                        // no target or sender, messageType is 53, and both revisions are equal.
                        case SYSTEM_MESSAGE: {
                            Long systemId = parsePositiveId(eventId);
                            consistent = (systemId == null || !Intrinsics.areEqual(businessMessageId, eventId) || !notificationKey.equals("system:" + systemId.longValue()) || identityStrength != StorageTier.STABLE_BUSINESS || route != InboxSection.SYSTEM || conversationType != ConversationType.SYSTEM || targetId != null || senderUserId != null || messageType.longValue() != 53 || presentationRevision != sourceRevision.longValue()) ? false : true;
                            break;
                        }
                        // Friend request: eventId is "friend:N" and notificationKey is
                        // "friend-requests:R", with target and sender both R but not the owner.
                        // For example, key "friend-requests:7" needs target 7 and sender 7, with
                        // messageType 70.
                        case FRIEND_REQUEST: {
                            Long friendId = parsePrefixedId(eventId, "friend:");
                            if (friendId == null) {
                                consistent = false;
                            } else {
                                Long requesterId = parsePrefixedId(notificationKey, "friend-requests:");
                                if (requesterId == null || targetId == null || senderUserId == null) {
                                    consistent = false;
                                } else {
                                    long friend = friendId.longValue();
                                    long requester = requesterId.longValue();
                                    long target = targetId.longValue();
                                    long sender = senderUserId.longValue();
                                    consistent = (friend <= 0 || !Intrinsics.areEqual(businessMessageId, eventId) || identityStrength != StorageTier.STABLE_BUSINESS || route != InboxSection.FRIEND_REQUESTS || conversationType != ConversationType.PRIVATE || target != requester || sender != requester || sender == ownerUserId || messageType.longValue() != 70 || presentationRevision != sourceRevision.longValue()) ? false : true;
                                }
                            }
                            break;
                        }
                        // The two chat kinds share one rule set and differ only in scope and
                        // conversation type.
                        case PRIVATE_MESSAGE:
                            consistent = matchesChatListEnvelope(fields, "private", ConversationType.PRIVATE);
                            break;
                        case GROUP_MESSAGE:
                            consistent = matchesChatListEnvelope(fields, "group", ConversationType.GROUP);
                            break;
                        // Private call: eventId "rtc-private:5:setup" needs notificationKey
                        // "rtc-private:5", a positive target equal to the sender, a sender other
                        // than the owner, and messageType 100 or 101.
                        case RTC_PRIVATE: {
                            Long rtcId = parseRtcPrivateId(eventId);
                            if (rtcId == null || targetId == null || senderUserId == null) {
                                consistent = false;
                            } else {
                                long rtc = rtcId.longValue();
                                long target = targetId.longValue();
                                long sender = senderUserId.longValue();
                                consistent = (!Intrinsics.areEqual(businessMessageId, eventId) || !notificationKey.equals("rtc-private:" + rtc) || identityStrength != StorageTier.STABLE_BUSINESS || route != InboxSection.RTC || conversationType != ConversationType.PRIVATE || target <= 0 || sender <= 0 || target != sender || sender == ownerUserId || !CollectionsKt.contains(SetsKt.setOf(100L, 101L), messageType)) ? false : true;
                            }
                            break;
                        }
                        // Group call: eventId "rtc-group:8:setup:x" needs notificationKey
                        // "rtc-group:8", a GROUP conversation, a positive target and sender, a
                        // sender other than the owner, and messageType 200.
                        case RTC_GROUP: {
                            Long groupId = parseRtcGroupId(eventId);
                            if (groupId == null || targetId == null || senderUserId == null) {
                                consistent = false;
                            } else {
                                long group = groupId.longValue();
                                long target = targetId.longValue();
                                long sender = senderUserId.longValue();
                                consistent = (!Intrinsics.areEqual(businessMessageId, eventId) || !notificationKey.equals("rtc-group:" + group) || identityStrength != StorageTier.STABLE_BUSINESS || route != InboxSection.RTC || conversationType != ConversationType.GROUP || target <= 0 || sender <= 0 || sender == ownerUserId || messageType.longValue() != 200) ? false : true;
                            }
                            break;
                        }
                        default: throw new NoWhenBranchMatchedException();
                    }
                }
                // Any failed kind rule is reported as INCONSISTENT_FAMILY, not as INVALID_FIELD.
                if (!consistent) {
                    return reject(ParseFailure.INCONSISTENT_FAMILY);
                }
                return toEnvelope(fields);
            }
            case CANCEL: {
                // Cancels must leave every upsert-only field null. The keys themselves are still
                // present because of the closed schema.
                for (Object forbiddenKey : CollectionsKt.listOf("businessMessageId", "identityStrength", "ingress", "route", "conversationType", "targetId", "senderUserId", "messageType", "privacy", "presentation")) {
                    if (map.get(forbiddenKey) != null) {
                        return reject(ParseFailure.INVALID_FIELD);
                    }
                }
                // Unlike an upsert, a cancel requires expiresAtMs.
                if (expiresAtMs == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                ReconcileTrigger source = (ReconcileTrigger) findEnum(map.get("source"), ReconcileTrigger.values(), ReconcileTriggerWireValueRef.WIRE_VALUE_PROPERTY);
                if (source == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                NotificationKind reason = (NotificationKind) findEnum(map.get("reason"), NotificationKind.values(), NotificationKindWireValueRef.WIRE_VALUE_PROPERTY);
                if (reason == null) {
                    return reject(ParseFailure.INVALID_FIELD);
                }
                // Cancel fields drop every upsert-only value, so toEnvelope hashes them as null.
                EnvelopeFields cancelFields = new EnvelopeFields(schemaVersion, eventId, null, notificationKey, null, kind, NotificationAction.CANCEL, null, owner, null, null, null, null, null, occurredAtMs, expiresAtMs, presentationRevision, sourceRevision, null, null, source, reason);
                if (sourceRevision != null && sourceRevision.longValue() <= 0) {
                    return reject(ParseFailure.INCONSISTENT_FAMILY);
                }
                // matches starts false and only a kind branch can set it, so PRIVATE_MESSAGE and
                // GROUP_MESSAGE cancels always end in INCONSISTENT_FAMILY.
                boolean matches = false;
                switch (kind) {
                    case PRIVATE_MESSAGE:
                    case GROUP_MESSAGE: break;
                    // System cancel: the key must be "system:" plus the eventId's id. A null
                    // sourceRevision passes, a given one must equal presentationRevision, and the
                    // reason must be in SYSTEM_REASONS.
                    case SYSTEM_MESSAGE: {
                        Long systemId = parsePositiveId(eventId);
                        if (systemId != null && notificationKey.equals("system:" + systemId.longValue())) {
                            matches = (sourceRevision == null || presentationRevision == sourceRevision.longValue()) && SYSTEM_REASONS.contains(reason);
                        }
                        break;
                    }
                    case FRIEND_REQUEST:
                        // Friend cancel: eventId must parse as "friend:N", and the requester taken
                        // from the key must differ from the owner. Revisions follow the system
                        // rule, and the reason must be in FRIEND_REASONS.
                        if (parsePrefixedId(eventId, "friend:") != null) {
                            Long requesterId = parsePrefixedId(notificationKey, "friend-requests:");
                            if (requesterId != null && requesterId.longValue() != ownerUserId && (sourceRevision == null || presentationRevision == sourceRevision.longValue()) && FRIEND_REASONS.contains(reason)) {
                                matches = true;
                            }
                        }
                        break;
                    // RTC cancels, unlike system and friend cancels, require sourceRevision, and
                    // they accept any reason in RTC_REASONS.
                    case RTC_PRIVATE: {
                        Long rtcId = parseRtcPrivateId(eventId);
                        if (rtcId != null && notificationKey.equals("rtc-private:" + rtcId.longValue())) {
                            matches = sourceRevision != null && RTC_REASONS.contains(reason);
                        }
                        break;
                    }
                    case RTC_GROUP: {
                        Long groupId = parseRtcGroupId(eventId);
                        if (groupId != null && notificationKey.equals("rtc-group:" + groupId.longValue())) {
                            matches = sourceRevision != null && RTC_REASONS.contains(reason);
                        }
                        break;
                    }
                    default: throw new NoWhenBranchMatchedException();
                }
                if (!matches) {
                    return reject(ParseFailure.INCONSISTENT_FAMILY);
                }
                return toEnvelope(cancelFields);
            }
            default: throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * The pattern rejects signs and leading zeros. toLongOrNull then returns null on overflow, so
     * "9223372036854775808" yields null.
     */
    public static Long parsePositiveId(String text) {
        if (!POSITIVE_ID_PATTERN.matches(text)) {
            text = null;
        }
        if (text == null) {
            return null;
        }
        Long parsed = StringsKt.toLongOrNull(text);
        if (parsed == null || parsed.longValue() <= 0) {
            return null;
        }
        return parsed;
    }

    /**
     * Case-sensitive prefix match, and the rest must be a positive id. "friend:15" gives 15, while
     * "friend:" and "Friend:15" give null.
     */
    public static Long parsePrefixedId(String text, String prefix) {
        if (!StringsKt.startsWith(text, prefix, false)) {
            return null;
        }
        String rest = text.substring(prefix.length());
        Intrinsics.checkNotNullExpressionValue(rest, "substring(...)");
        return parsePositiveId(rest);
    }

    /**
     * The prefix is 12 chars and ":setup" is 6, so the length floor of 18 keeps them from
     * overlapping. "rtc-private:setup" (17 chars) has both, yet would make substring(12, 11)
     * throw. "rtc-private:7:setup" yields substring(12, 13) = "7".
     */
    public static Long parseRtcPrivateId(String text) {
        if (!StringsKt.startsWith(text, "rtc-private:", false) || !text.endsWith(":setup") || text.length() < 18) {
            return null;
        }
        String idPart = text.substring(12, text.length() - 6);
        Intrinsics.checkNotNullExpressionValue(idPart, "substring(...)");
        return parsePositiveId(idPart);
    }

    /**
     * Only Integer and Long count as integers, and an Integer is widened. Double, String or null
     * return null, which callers treat as a missing or wrong-typed value.
     */
    public static Long asLong(Object value) {
        if (value instanceof Integer) {
            return (long) ((Number) value).intValue();
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        return null;
    }

    /**
     * Writes the accepted fields into a canonical byte form, hashes it with SHA-256 and builds the
     * NotificationEvent with the hex digest. Field order and the written markers decide the hash,
     * so reordering, adding or renaming a field changes every hash.
     */
    public static EventFailure toEnvelope(EnvelopeFields fields) throws IOException, NoSuchAlgorithmException {
        MessageCategory kind = fields.kind;
        OwnerIdentity ownerIdentity = fields.owner;
        char[] digits = HexDigits.hexDigits;
        // 按固定顺序序列化全部字段，用于计算信封哈希
        EnvelopeDraft mediaHelper = new EnvelopeDraft(16);
        // Header: a fixed tag string, then the int 1, then the field count 22, matching
        // TOP_LEVEL_KEYS.
        mediaHelper.writeString("examplechat.notification-envelope");
        DataOutputStream dos = (DataOutputStream) mediaHelper.payload;
        dos.writeInt(1);
        dos.writeInt(22);
        mediaHelper.writeLongAndString(fields.schemaVersion, "schemaVersion");
        String eventId = fields.eventId;
        mediaHelper.writeStringPair("eventId", eventId);
        mediaHelper.writeStringPair("businessMessageId", fields.businessMessageId);
        String notificationKey = fields.notificationKey;
        mediaHelper.writeStringPair("notificationKey", notificationKey);
        StorageTier identityStrength = fields.identityStrength;
        mediaHelper.writeStringPair("identityStrength", identityStrength != null ? identityStrength.getWireValue() : null);
        mediaHelper.writeStringPair("kind", kind.getWireValue());
        mediaHelper.writeStringPair("action", fields.action.getWireValue());
        ReplaySource ingress = fields.ingress;
        mediaHelper.writeStringPair("ingress", ingress != null ? ingress.getWireValue() : null);
        // The owner is written as a nested entry: its key, a marker byte 3, then its entry count 3
        // and its three fields.
        mediaHelper.writeString("owner");
        dos.writeByte(3);
        dos.writeInt(3);
        mediaHelper.writeLongAndString(ownerIdentity.userId, "userId");
        mediaHelper.writeLongAndString(ownerIdentity.authEpoch, "authEpoch");
        mediaHelper.writeStringPair("authSessionId", (String) ownerIdentity.authSessionId);
        InboxSection route = fields.route;
        mediaHelper.writeStringPair("route", route != null ? route.getWireValue() : null);
        ConversationType conversationType = fields.conversationType;
        mediaHelper.writeStringPair("conversationType", conversationType != null ? conversationType.getWireValue() : null);
        // Nullable fields are passed as they are, null included, so the same key sequence is
        // written for upserts and cancels.
        mediaHelper.writeLongAndString(fields.targetId, "targetId");
        mediaHelper.writeLongAndString(fields.senderUserId, "senderUserId");
        mediaHelper.writeLongAndString(fields.messageType, "messageType");
        mediaHelper.writeLongAndString(fields.occurredAtMs, "occurredAtMs");
        mediaHelper.writeLongAndString(fields.expiresAtMs, "expiresAtMs");
        mediaHelper.writeLongAndString(fields.presentationRevision, "presentationRevision");
        mediaHelper.writeLongAndString(fields.sourceRevision, "sourceRevision");
        PreviewVisibility privacy = fields.privacy;
        mediaHelper.writeStringPair("privacy", privacy != null ? privacy.getWireValue() : null);
        s_2 presentation = fields.presentation;
        // A null presentation, as on cancels, writes the key and marker byte 0. Otherwise marker 3
        // and a count precede the entries: 3, or 4 when badgeCount is set.
        if (presentation == null) {
            mediaHelper.writeString("presentation");
            dos.writeByte(0);
        } else {
            Long badgeCount = (Long) presentation.e;
            int size = badgeCount == null ? 3 : 4;
            mediaHelper.writeString("presentation");
            dos.writeByte(3);
            dos.writeInt(size);
            mediaHelper.writeStringPair("title", (String) presentation.b);
            mediaHelper.writeStringPair("body", (String) presentation.c);
            mediaHelper.writeStringPair("publicBody", (String) presentation.d);
            if (badgeCount != null) {
                mediaHelper.writeLongAndString(badgeCount.longValue(), "badgeCount");
            }
        }
        ReconcileTrigger source = fields.source;
        mediaHelper.writeStringPair("source", source != null ? source.getWireValue() : null);
        NotificationKind reason = fields.reason;
        mediaHelper.writeStringPair("reason", reason != null ? reason.getWireValue() : null);
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        // Flushes the data stream before the target buffer is read, so every written byte is in
        // the hashed array.
        dos.flush();
        byte[] byteArray = ((ByteArrayOutputStream) mediaHelper.target).toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        byte[] digest = messageDigest.digest(byteArray);
        Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
        // 摘要转为小写十六进制字符串
        char[] hexChars = new char[digest.length * 2];
        int index = 0;
        // Each byte becomes two table characters, high nibble first. Masking with 255 turns a
        // negative byte such as -1 into 255, which gives indices 15 and 15. A 32-byte SHA-256
        // digest yields 64 chars.
        for (byte value : digest) {
            int offset = index * 2;
            char[] digitTable = HexDigits.hexDigits;
            hexChars[offset] = digitTable[(value & 255) >>> 4];
            hexChars[offset + 1] = digitTable[value & 15];
            index++;
        }

        String hash = new String(hexChars);
        // Only some fields reach the event: identityStrength, ingress, route, conversationType,
        // privacy, source and reason are hashed but not passed on.
        String businessId = fields.businessMessageId;
        NotificationAction action = fields.action;
        Long targetId = fields.targetId;
        Long senderId = fields.senderUserId;
        Long messageType = fields.messageType;
        long occurredAt = fields.occurredAtMs;
        Long expiresAt = fields.expiresAtMs;
        long presentationRevision = fields.presentationRevision;
        Long sourceRevision = fields.sourceRevision;
        s_2 envelopePresentation = fields.presentation;

        // 创建NotificationEnvelope对象
        NotificationEvent envelope = new NotificationEvent(
                eventId,
                businessId,
                notificationKey,
                kind,
                action,
                ownerIdentity,
                targetId,
                senderId,
                messageType,
                occurredAt,
                expiresAt,
                presentationRevision,
                sourceRevision,
                envelopePresentation,
                hash
        );

        return new EventFailure(envelope);
    }

    /**
     * Returns the first constant whose getter value equals the input string. A non-String input,
     * null included, or an unknown wire value returns null. The comparison is exact, so a case
     * difference misses.
     */
    public static <T> T findEnum(Object value, T[] enums, Aa.m_2 valueGetter) {
        String text;
        if (value instanceof String) {
            text = (String) value;
        } else {
            text = null;
        }
        if (text != null) {
            for (T candidate : enums) {
                if (Intrinsics.areEqual(valueGetter.get(candidate), text)) {
                    return candidate;
                }
            }
        }
        return null;
    }
}
