/*
 * Static helpers for notification payloads. They check that a map has exactly a required set of
 * keys, parse a visible target from an untyped map, read positive integer ids, match a context
 * against expected ids, and derive an integer notification id from a string key with SHA-256.
 * parseVisibleTarget relies on hasExactKeys and positiveLong to reject malformed maps before it
 * builds a NotificationTarget.
 */
package app.notification;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import text.RegexPattern;
import kotlin.text.Charsets;

import java.security.MessageDigest;
import java.util.Map;
import java.util.Set;

public final class NotificationKeysKt {
    public static final Set<String> allowedKeys = SetsKt.setOf(new String[]{"kind", "conversationId", "systemMessageId", "peerId", "groupId", "callId", "invitationId", "inviterUserId", "messageType"});
    /**
     * Accepts 1 to 124 characters of ASCII letters, digits, underscore or hyphen.
     */
    public static final RegexPattern keyPattern = new RegexPattern("^[A-Za-z0-9_-]{1,124}$");
    /**
     * The exact key set parseVisibleTarget demands; all three keys must be present even when a
     * value is null.
     */
    public static final Set<String> systemMessageKeys = SetsKt.setOf(new String[]{"kind", "conversationId", "systemMessageId"});

    /**
     * Map keys are distinct, so equal sizes plus every key being a String in the set means the key
     * set equals the set. Example: {kind, conversationId} against three keys fails on size; {kind,
     * conversationId, peerId} fails on peerId.
     */
    public static boolean hasExactKeys(Map<?, ?> map, Set<String> set) {
        if (map.size() != set.size()) {
            return false;
        }
        Set<?> keySet = map.keySet();
        for (Object key : keySet) {
            if (!((key instanceof String) && set.contains(key))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rejects empty keys and keys over 160 characters, then hashes the UTF-8 bytes.
     */
    public static int notificationIdFor(String str) {
        try {
            if (str.length() <= 0 || str.length() > 160) {
                throw new IllegalArgumentException("notification key is invalid");
            }
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            byte[] bytesDigest = digest.digest(bytes);
            // The first four digest bytes form a big-endian int. Masking with 268435455 keeps its
            // low 28 bits and ORing 805306368 sets the next two, so before negation the value lies
            // from 805306368 to 1073741823, and the result always lies from -1073741823 to
            // -805306368.
            return -(((((bytesDigest[0] & 255) << 24) | ((bytesDigest[1] & 255) << 16) | ((bytesDigest[2] & 255) << 8) | (bytesDigest[3] & 255)) & 268435455) | 805306368);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * kind is not compared. Example: mask 3 clears conversationId and systemMessageId, so the
     * context matches only if both of those fields are null and the other six equal the arguments.
     */
    public static boolean contextMatches(LocalNotificationContext localNotificationContext, Long conversationId, Long systemMessageId, Long peerId, Long groupId, Long callId, String invitationId, Long inviterUserId, Long messageType, int mask) {
        // Each set bit of the mask replaces the matching argument with null.
        Long expectedConversationId = (mask & 1) != 0 ? null : conversationId;
        Long expectedSystemMessageId = (mask & 2) != 0 ? null : systemMessageId;
        Long expectedPeerId = (mask & 4) != 0 ? null : peerId;
        Long expectedGroupId = (mask & 8) != 0 ? null : groupId;
        Long expectedCallId = (mask & 16) != 0 ? null : callId;
        String expectedInvitationId = (mask & 32) != 0 ? null : invitationId;
        Long expectedInviterUserId = (mask & 64) != 0 ? null : inviterUserId;
        Long expectedMessageType = (mask & 128) != 0 ? null : messageType;
        return Intrinsics.areEqual(localNotificationContext.conversationId, expectedConversationId) && Intrinsics.areEqual(localNotificationContext.systemMessageId, expectedSystemMessageId) && Intrinsics.areEqual(localNotificationContext.peerId, expectedPeerId) && Intrinsics.areEqual(localNotificationContext.groupId, expectedGroupId) && Intrinsics.areEqual(localNotificationContext.callId, expectedCallId) && Intrinsics.areEqual(localNotificationContext.invitationId, expectedInvitationId) && Intrinsics.areEqual(localNotificationContext.inviterUserId, expectedInviterUserId) && Intrinsics.areEqual(localNotificationContext.messageType, expectedMessageType);
    }

    public static NotificationTarget parseVisibleTarget(Object obj) {
        // Anything that is not a Map yields null, as does a map whose keys differ from
        // systemMessageKeys or whose kind is not a String.
        Map<?, ?> map = obj instanceof Map ? (Map<?, ?>) obj : null;
        if (map != null && hasExactKeys(map, systemMessageKeys)) {
            Object kindValue = map.get("kind");
            String kind = kindValue instanceof String ? (String) kindValue : null;
            if (kind != null) {
                Long conversationId = positiveLong(map.get("conversationId"));
                // A present value that positiveLong rejects, such as 0 or a String, makes the
                // whole map invalid instead of being treated as absent.
                if (conversationId == null && map.get("conversationId") != null) {
                    return null;
                }
                Long systemMessageId = positiveLong(map.get("systemMessageId"));
                if (systemMessageId == null && map.get("systemMessageId") != null) {
                    return null;
                }
                switch (kind) {
                    case "conversation":
                        // Example: {kind: conversation, conversationId: 5, systemMessageId: null}
                        // gives a target with conversationId 5; a non-null systemMessageId falls
                        // through to null.
                        if (conversationId != null && systemMessageId == null) {
                            return new NotificationTarget(kind, conversationId, systemMessageId);
                        }
                        break;
                    case "systemMessage":
                        if (conversationId == null && systemMessageId != null) {
                            return new NotificationTarget(kind, conversationId, systemMessageId);
                        }
                        break;
                    case "friendRequests":
                        if (conversationId == null && systemMessageId == null) {
                            return new NotificationTarget(kind, conversationId, systemMessageId);
                        }
                        break;
                }
            }
        }
        return null;
    }

    /**
     * Only Integer and Long count, and an Integer is widened, so 5 becomes 5L. Doubles, Strings,
     * zero and negatives give null.
     */
    public static Long positiveLong(Object obj) {
        Long result = null;
        Long value = obj instanceof Integer ? Long.valueOf(((Number) obj).intValue()) : obj instanceof Long ? (Long) obj : null;
        if (value != null && value.longValue() > 0) {
            result = value;
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
