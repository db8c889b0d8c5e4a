/*
 * Immutable route description for a local notification: a kind string plus optional ids, which
 * buildUri turns into an in-app URI. Which ids matter depends on kind, and buildUri reads only the
 * ones for the chosen kind. Equality, hashing and toString cover all nine fields, so two contexts
 * with the same kind but different unused ids are still unequal.
 */
package app.notification;

import android.net.Uri;

import app.identity.OwnerIdentity;
import kotlin.jvm.internal.Intrinsics;

public final class LocalNotificationContext {

    public final Long callId;

    public final Long conversationId;

    public final Long groupId;

    public final String invitationId;

    public final Long inviterUserId;

    /**
     * Selects the route in buildUri, which accepts only systemMessage, rtcGroup, friendRequests,
     * conversation and rtcPrivate.
     */
    public final String kind;

    public final Long messageType;

    public final Long peerId;

    public final Long systemMessageId;

    /**
     * No field is validated here; an id left null shows up only later, as the text null inside a
     * built path.
     */
    public LocalNotificationContext(String kind, Long conversationId, Long systemMessageId, Long peerId, Long groupId, Long callId, String invitationId, Long inviterUserId, Long messageType) {
        this.kind = kind;
        this.conversationId = conversationId;
        this.systemMessageId = systemMessageId;
        this.peerId = peerId;
        this.groupId = groupId;
        this.callId = callId;
        this.invitationId = invitationId;
        this.inviterUserId = inviterUserId;
        this.messageType = messageType;
    }

    /**
     * Builds a relative URI with no scheme or authority: the path comes from kind, and the owner's
     * userId and authEpoch are appended as query parameters. Example: kind conversation,
     * conversationId 42, owner userId 7 and authEpoch 3 give /chat/42?userId=7&authEpoch=3.
     */
    public final String buildUri(OwnerIdentity owner) {
        String path;
        // Switching on a null kind throws NullPointerException; an unknown kind reaches the
        // default and throws IllegalStateException.
        switch (this.kind) {
            case "systemMessage":
                path = "/chat/system-message/" + this.systemMessageId;
                break;
            case "rtcGroup":
                // Group calls need four path segments; a null invitationId becomes the segment
                // null through string concatenation instead of failing.
                path = "/rtc/group-call/" + this.groupId + "/" + this.callId + "/" + this.invitationId + "/" + this.inviterUserId;
                break;
            case "friendRequests":
                // The only route that uses no id fields.
                path = "/friend/requests";
                break;
            case "conversation":
                path = "/chat/" + this.conversationId;
                break;
            case "rtcPrivate":
                // Private calls use three segments: the peer, the call and the message type.
                path = "/rtc/private-call/" + this.peerId + "/" + this.callId + "/" + this.messageType;
                break;
            default:
                throw new IllegalStateException("unsupported local notification context");
        }
        String uri = new Uri.Builder().path(path).appendQueryParameter("userId", String.valueOf(owner.userId)).appendQueryParameter("authEpoch", String.valueOf(owner.authEpoch)).build().toString();
        Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
        return uri;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalNotificationContext)) {
            return false;
        }
        LocalNotificationContext localNotificationContext = (LocalNotificationContext) other;
        return Intrinsics.areEqual(this.kind, localNotificationContext.kind) && Intrinsics.areEqual(this.conversationId, localNotificationContext.conversationId) && Intrinsics.areEqual(this.systemMessageId, localNotificationContext.systemMessageId) && Intrinsics.areEqual(this.peerId, localNotificationContext.peerId) && Intrinsics.areEqual(this.groupId, localNotificationContext.groupId) && Intrinsics.areEqual(this.callId, localNotificationContext.callId) && Intrinsics.areEqual(this.invitationId, localNotificationContext.invitationId) && Intrinsics.areEqual(this.inviterUserId, localNotificationContext.inviterUserId) && Intrinsics.areEqual(this.messageType, localNotificationContext.messageType);
    }

    @Override
    public int hashCode() {
        // A null kind or optional field contributes 0. It hashes the
        // same nine fields that equals compares.
        return ((((((((((((((((this.kind == null ? 0 : this.kind.hashCode()) * 31) + (this.conversationId == null ? 0 : this.conversationId.hashCode())) * 31) + (this.systemMessageId == null ? 0 : this.systemMessageId.hashCode())) * 31) + (this.peerId == null ? 0 : this.peerId.hashCode())) * 31) + (this.groupId == null ? 0 : this.groupId.hashCode())) * 31) + (this.callId == null ? 0 : this.callId.hashCode())) * 31) + (this.invitationId == null ? 0 : this.invitationId.hashCode())) * 31) + (this.inviterUserId == null ? 0 : this.inviterUserId.hashCode())) * 31) + (this.messageType == null ? 0 : this.messageType.hashCode());
    }

    @Override
    public String toString() {
        return "RuntimeLocalNotificationContext(kind=" + this.kind + ", conversationId=" + this.conversationId + ", systemMessageId=" + this.systemMessageId + ", peerId=" + this.peerId + ", groupId=" + this.groupId + ", callId=" + this.callId + ", invitationId=" + this.invitationId + ", inviterUserId=" + this.inviterUserId + ", messageType=" + this.messageType + ")";
    }
}
