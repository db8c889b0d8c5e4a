/*
 * Validates remote notification extras and lifecycle binding records. classify reads the nested
 * extraMap, flags system and friend-request candidates, derives a ConversationKind from
 * businessMessageId and returns an OwnerInfo with a TrackingVerdict. The isValid* checks build on
 * each other: isValidBinding checks one binding, isValidHandoff and isValidReceipt reuse it,
 * isValidState requires exactly one of a slot's binding or handoff, and isAcceptableIncoming
 * matches an incoming binding against that slot.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import Ja.e_2;
import kotlin.text.StringsKt;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import ma.h_2;
import ma.y_2;

public abstract class NotificationRouting {
    public static final e_2 positiveIdPattern = new e_2("^[1-9][0-9]*$");
    public static final e_2 nonNegativeIdPattern = new e_2("^(0|[1-9][0-9]*)$");
    public static final e_2 sha256HexPattern = new e_2("^[0-9a-f]{64}$");
    public static final e_2 md5HexPattern = new e_2("^[0-9a-f]{32}$");
    public static final e_2 numericIdPattern = new e_2("^[1-9][0-9]*$");
    public static final e_2 privateConversationPattern = new e_2("^private:[1-9][0-9]*$");
    public static final e_2 groupConversationPattern = new e_2("^group:[1-9][0-9]*$");
    public static final e_2 friendConversationPattern = new e_2("^friend:[1-9][0-9]*$");
    /**
     * hasExactKeys requires the nested map to hold precisely one of these sets, so any extra or
     * missing key fails the check.
     */
    public static final Set<String> baseRequiredKeys = h_2.s(new String[]{"businessMessageId", "notificationKey", "route", "recipientUserId"});
    public static final Set<String> trackedRequiredKeys = h_2.s(new String[]{"businessMessageId", "notificationKey", "route", "conversationType", "targetId", "sendId", "type", "recipientUserId"});
    public static final LinkedHashSet<String> groupRequiredKeys = y_2.d("groupId", trackedRequiredKeys);
    public static final Set<String> systemRequiredKeys = h_2.s(new String[]{"businessMessageId", "notificationKey", "route", "conversationType", "type", "recipientUserId"});
    public static final Set<String> friendRequestRequiredKeys = h_2.s(new String[]{"businessMessageId", "notificationKey", "route", "conversationType", "sendId", "type", "recipientUserId"});

    /**
     * Sizes must match first, then every map key must be a String contained in keys; since map
     * keys are distinct, equal size plus containment means the key sets are equal. Example: the
     * four base keys plus one extra entry give size 5 against 4 and fail at once.
     */
    public static boolean hasExactKeys(Map<?, ?> extraMap, Set<String> keys) {
        if (extraMap.size() != keys.size())
            return false;
        Set<?> mapKeys = extraMap.keySet();
        if (mapKeys != null && mapKeys.isEmpty())
            return true;
        for (Object key : mapKeys)
            if (!(key instanceof String) || !keys.contains(key))
                return false;
        return true;
    }

    /**
     * The outer map's extraMap entry carries the fields; any field whose value is not a String is
     * read as null.
     */
    public static OwnerInfo classify(Map<?, ?> extraMap) {
        Map<?, ?> rawExtraMap = null;
        Object value = extraMap.get("extraMap");
        if (value instanceof Map<?, ?>)
            rawExtraMap = (Map<?, ?>) value;
        if (rawExtraMap == null)
            return new OwnerInfo(TrackingVerdict.UNTRACKED, null, null, 6);
        String businessMessageId = null;
        value = rawExtraMap.get("businessMessageId");
        if (value instanceof String)
            businessMessageId = (String) value;
        String notificationKey = null;
        value = rawExtraMap.get("notificationKey");
        if (value instanceof String)
            notificationKey = (String) value;
        String rawConversationType = null;
        value = rawExtraMap.get("conversationType");
        if (value instanceof String)
            rawConversationType = (String) value;
        String rawRoute = null;
        value = rawExtraMap.get("route");
        if (value instanceof String)
            rawRoute = (String) value;
        String type = null;
        value = rawExtraMap.get("type");
        if (value instanceof String)
            type = (String) value;
        Integer integerVal = type != null ? StringsKt.toIntOrNull(type) : null;
        // Any one hint makes a system candidate: route system, conversationType SYSTEM, a system:
        // key prefix or type 50 to 69; prefix checks are case-sensitive.
        boolean isSystemNotification = Intrinsics.areEqual(rawRoute, "system") || Intrinsics.areEqual(rawConversationType, "SYSTEM") || (notificationKey != null && StringsKt.startsWith(notificationKey, "system:", false)) || (integerVal != null && 50 <= integerVal && integerVal < 70);
        // Friend-request hints: a friend: message ID, route friendRequests, a friend-requests: key
        // prefix or type 70 to 79.
        boolean isFriendRequestNotification = (businessMessageId != null && StringsKt.startsWith(businessMessageId, "friend:", false)) || Intrinsics.areEqual(rawRoute, "friendRequests") || (notificationKey != null && StringsKt.startsWith(notificationKey, "friend-requests:", false)) || (integerVal != null && 70 <= integerVal && integerVal < 80);
        // Conflicting hints are rejected; example: type 55 sets the system flag and route
        // friendRequests the friend flag, so the result is INVALID.
        if (isSystemNotification && isFriendRequestNotification)
            return new OwnerInfo(TrackingVerdict.INVALID, null, null, 6);
        // Without a businessMessageId nothing can be tracked: hints alone make it INVALID, no
        // hints make it UNTRACKED.
        if (businessMessageId == null)
            return new OwnerInfo(isSystemNotification || isFriendRequestNotification ? TrackingVerdict.INVALID : TrackingVerdict.UNTRACKED, null, null, 6);
        String recipientUserId = null;
        value = rawExtraMap.get("recipientUserId");
        if (value instanceof String)
            recipientUserId = (String) value;
        // A chat-list payload with exactly the four base keys, route chatList, a recipient passing
        // positiveIdPattern and a private or group message ID is UNTRACKED, as it lacks the keys
        // tracking needs.
        if (hasExactKeys(rawExtraMap, baseRequiredKeys) && Intrinsics.areEqual(notificationKey, "chat-list") && Intrinsics.areEqual(rawRoute, "chatList") && recipientUserId != null && positiveIdPattern.b(recipientUserId) && (privateConversationPattern.b(businessMessageId) || groupConversationPattern.b(businessMessageId)))
            return new OwnerInfo(TrackingVerdict.UNTRACKED, null, null, 6);
        ConversationKind conversationKind = null;
        if (privateConversationPattern.b(businessMessageId)) {
            conversationKind = ConversationKind.PRIVATE;
        } else if (groupConversationPattern.b(businessMessageId)) {
            conversationKind = ConversationKind.GROUP;
        } else if (StringsKt.startsWith(businessMessageId, "private:", false) || StringsKt.startsWith(businessMessageId, "group:", false)) {
            return new OwnerInfo(TrackingVerdict.INVALID, null, null, 6);
        }
        if (conversationKind == null) {
            if (isSystemNotification) {
                String targetId = null;
                value = rawExtraMap.get("recipientUserId");
                if (value instanceof String)
                    targetId = (String) value;
                // Every field must hold its fixed value, with the key tied to the ID; example:
                // businessMessageId 42 needs notificationKey system:42, type 53 and a
                // recipientUserId passing positiveIdPattern, which targetId holds here.
                boolean systemTracked = hasExactKeys(rawExtraMap, systemRequiredKeys) && positiveIdPattern.b(businessMessageId) && Intrinsics.areEqual(notificationKey, "system:".concat(businessMessageId)) && Intrinsics.areEqual(rawConversationType, "SYSTEM") && Intrinsics.areEqual(rawRoute, "system") && Intrinsics.areEqual(type, "53") && targetId != null && positiveIdPattern.b(targetId);
                // A system payload passing every check is still UNTRACKED but carries
                // NotificationSource.SYSTEM; failing any check gives INVALID.
                return new OwnerInfo(systemTracked ? TrackingVerdict.UNTRACKED : TrackingVerdict.INVALID, null, systemTracked ? NotificationSource.SYSTEM : null, 2);
            }
            if (isFriendRequestNotification) {
                String businessSendId = null;
                value = rawExtraMap.get("sendId");
                if (value instanceof String)
                    businessSendId = (String) value;
                String recipientIdValue = null;
                value = rawExtraMap.get("recipientUserId");
                if (value instanceof String)
                    recipientIdValue = (String) value;
                // The key is tied to sendId, not the message ID, and sender must differ from
                // recipient; example: sendId 7 needs notificationKey friend-requests:7, type 70
                // and a recipientUserId other than 7.
                boolean friendTrackWide = hasExactKeys(rawExtraMap, friendRequestRequiredKeys) && friendConversationPattern.b(businessMessageId) && businessSendId != null && positiveIdPattern.b(businessSendId) && Intrinsics.areEqual(notificationKey, "friend-requests:" + businessSendId) && Intrinsics.areEqual(rawConversationType, "PRIVATE") && Intrinsics.areEqual(rawRoute, "friendRequests") && Intrinsics.areEqual(type, "70") && recipientIdValue != null && positiveIdPattern.b(recipientIdValue) && !businessSendId.equals(recipientIdValue);
                return new OwnerInfo(friendTrackWide ? TrackingVerdict.UNTRACKED : TrackingVerdict.INVALID, null, friendTrackWide ? NotificationSource.FRIEND_REQUEST : null, 2);
            }
            // Payloads matching no known shape and carrying no hints are ignored rather than
            // rejected.
            return new OwnerInfo(TrackingVerdict.UNTRACKED, null, null, 6);
        }
        // A private or group ID combined with any system or friend hint is contradictory and
        // INVALID.
        if (isSystemNotification || isFriendRequestNotification)
            return new OwnerInfo(TrackingVerdict.INVALID, null, null, 6);
        boolean hasKeys;
        switch (conversationKind) {
            case PRIVATE: {
                // PRIVATE payloads need exactly the eight tracked keys, GROUP payloads
                // groupRequiredKeys; any other kind throws B0.j.
                hasKeys = hasExactKeys(rawExtraMap, trackedRequiredKeys);
                break;
            }
            case GROUP: {
                hasKeys = hasExactKeys(rawExtraMap, groupRequiredKeys);
                break;
            }
            default: {
                throw new B0.j();
            }
        }

        if (!hasKeys)
            return new OwnerInfo(TrackingVerdict.INVALID, null, null, 6);
        String targetId = null;
        value = rawExtraMap.get("targetId");
        if (value instanceof String)
            targetId = (String) value;
        String businessSendId = null;
        value = rawExtraMap.get("sendId");
        if (value instanceof String)
            businessSendId = (String) value;
        String groupId = null;
        value = rawExtraMap.get("groupId");
        if (value instanceof String)
            groupId = (String) value;
        String recipientId = null;
        value = rawExtraMap.get("recipientUserId");
        if (value instanceof String)
            recipientId = (String) value;
        // Rules shared by both kinds: the chat-list key and route, target, sender and recipient
        // passing positiveIdPattern, sender different from recipient, and type passing
        // nonNegativeIdPattern. Types 50 to 79 never get here, because their hints already
        // returned INVALID.
        boolean baseTracked = Intrinsics.areEqual(notificationKey, "chat-list")
                && Intrinsics.areEqual(rawRoute, "chatList")
                && targetId != null && positiveIdPattern.b(targetId)
                && businessSendId != null && positiveIdPattern.b(businessSendId)
                && recipientId != null && positiveIdPattern.b(recipientId)
                && !businessSendId.equals(recipientId)
                && type != null && nonNegativeIdPattern.b(type);
        boolean conversationTracked;
        // A private chat must target its sender and lack groupId, which its exact key set already
        // ensures; a group chat must target its groupId.
        switch (conversationKind) {
            case PRIVATE: {
                conversationTracked = Intrinsics.areEqual(rawConversationType, "PRIVATE")
                        && groupId == null
                        && Intrinsics.areEqual(targetId, businessSendId);
                break;
            }
            case GROUP: {
                conversationTracked = Intrinsics.areEqual(rawConversationType, "GROUP")
                        && groupId != null && positiveIdPattern.b(groupId)
                        && Intrinsics.areEqual(targetId, groupId);
                break;
            }
            default: {
                throw new B0.j();
            }
        }

        // Only TRACKED results carry a RemoteNotificationIdentity, built from the message ID, the
        // notification key (always chat-list here) and the kind.
        return !baseTracked || !conversationTracked
                ? new OwnerInfo(TrackingVerdict.INVALID, null, null, 6)
                : new OwnerInfo(TrackingVerdict.TRACKED, new RemoteNotificationIdentity(businessMessageId, notificationKey, conversationKind), null, 4);
    }

    /**
     * Valid when the fingerprint passes sha256HexPattern, both aliases pass md5HexPattern and
     * presentationRevision is positive; a revision of 0 fails.
     */
    public static boolean isValidBinding(RemoteOrdinaryLifecycleBinding binding) {
        if (!sha256HexPattern.b(binding.keyFingerprint)) {
            return false;
        }
        if (!md5HexPattern.b(binding.ownerAlias)) {
            return false;
        }
        if (!md5HexPattern.b(binding.journalEventAlias)) {
            return false;
        }
        return (binding.presentationRevision > 0);
    }

    /**
     * Checks the incumbent according to incumbentKind, then the proposed binding and the time
     * window; a null incumbentKind makes the switch throw NullPointerException.
     */
    public static boolean isValidHandoff(ReplacementHandoff handoff) {
        RemoteOrdinaryLifecycleBinding incoming = handoff.proposed;
        long rev = incoming.presentationRevision;
        RemoteOrdinaryLifecycleBinding binding = handoff.incumbentBinding;
        TrackingKind trackingKind = handoff.incumbentKind;

        boolean valid;
        switch (trackingKind) {
            // A tracked incumbent must be a different valid binding with the same fingerprint and
            // owner alias and a strictly lower revision; example: incumbent revision 5 allows a
            // proposal of 6 or more.
            case TRACKED:
                valid =
                    binding != null &&
                        isValidBinding(binding) &&
                        !binding.equals(incoming) &&
                        Intrinsics.areEqual(binding.keyFingerprint, incoming.keyFingerprint) &&
                        Intrinsics.areEqual(binding.ownerAlias, incoming.ownerAlias) &&
                        binding.presentationRevision < rev;
                break;
            // These kinds require that no incumbent binding is stored; ABSENT is never valid.
            case COMPATIBILITY:
            case UNTRACKED:
                valid = binding == null;
                break;
            case ABSENT:
                valid = false;
                break;
            default:
                throw new B0.j();
        }

        if (isValidBinding(incoming) && valid) {
            long createdAtMs = handoff.createdAtMs;
            // The handoff carries the proposed revision as its creation stamp and lives at most one day.
            if (createdAtMs > 0 && createdAtMs == rev) {
                long expiresAtMs = handoff.expiresAtMs;
                // Example: proposed revision 1000 requires createdAtMs 1000 and expiresAtMs from
                // 1001 through 86,401,000.
                if (expiresAtMs > createdAtMs && expiresAtMs - createdAtMs <= 86_400_000L)
                    return true;
            }
        }

        return false;
    }

    public static boolean isValidReceipt(RemoteOrdinaryLifecycleReceipt receipt) {
        if (!isValidBinding(receipt.binding)) {
            return false;
        } else if (receipt.capturedAtMs > 0) {
            return (receipt.expiresAtMs > receipt.capturedAtMs);
        } else {
            return false;
        }
    }

    /**
     * A slot holds exactly one of a binding or a handoff; both null or both set is invalid.
     */
    public static boolean isValidState(SlotRecord slot) {
        ReplacementHandoff handoff = slot.handoff;
        if (slot.binding != null) {
            return handoff == null && isValidBinding(slot.binding);
        } else {
            return handoff != null && isValidHandoff(handoff);
        }
    }

    /**
     * A valid slot accepts an incoming binding equal to its stored binding; otherwise only a slot
     * holding a handoff can accept, decided from the ProposalState computed below.
     */
    public static boolean isAcceptableIncoming(SlotRecord slot, RemoteOrdinaryLifecycleBinding incoming) {
        if (!isValidState(slot)) {
            return false;
        } else if (Intrinsics.areEqual(slot.binding, incoming)) {
            return true;
        } else {
            Set<ProposalState> required = h_2.s(new ProposalState[]{
                    ProposalState.PROPOSED,
                    ProposalState.INCUMBENT
                });
            ReplacementHandoff handoff = slot.handoff;
            if (!(handoff != null)) {
                return false;
            } else {
                // actual stays REJECTED unless handoff and incoming are both valid and incoming
                // equals the proposed binding, checked first, or the incumbent binding.
                ProposalState actual = ProposalState.REJECTED;

                if (isValidHandoff(handoff) && isValidBinding(incoming)) {
                    if (incoming.equals(handoff.proposed)) {
                        actual = ProposalState.PROPOSED;
                    } else if ((incoming.equals(handoff.incumbentBinding))) {
                        actual = ProposalState.INCUMBENT;
                    }
                }

                return ma.j.p(required, actual);
            }
        }
    }
}
