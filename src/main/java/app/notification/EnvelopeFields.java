/*
 * Carries the parsed fields of one notification envelope as an immutable value: schema version,
 * ids and key, enum classifiers, owner, target and sender ids, timestamps, revisions, privacy and
 * a presentation object. Only action is required. Every other reference may be null, and the boxed
 * Long fields can hold null, which equals and hashCode treat as distinct from 0. Value semantics
 * come from the hand-written equals, hashCode and toString below.
 */
package app.notification;

import app.identity.OwnerIdentity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Field set of a notification envelope. equals compares all 22 fields: enums by identity, and the
 * others through Intrinsics.areEqual.
 */
public final class EnvelopeFields {
    public final long schemaVersion;
    public final String eventId;
    public final String businessMessageId;
    public final String notificationKey;
    public final StorageTier identityStrength;
    public final MessageCategory kind;
    public final NotificationAction action;
    public final ReplaySource ingress;
    public final OwnerIdentity owner;
    public final InboxSection route;
    public final ConversationType conversationType;
    /**
     * These three ids are boxed, so null is a separate state from 0L. Intrinsics.areEqual(null,
     * 0L) is false, so an envelope without a target id never equals one with target id 0.
     */
    public final Long targetId;
    public final Long senderUserId;
    public final Long messageType;
    /**
     * occurredAtMs and presentationRevision are primitive and always carry a value. expiresAtMs
     * and sourceRevision beside them are boxed and may be null.
     */
    public final long occurredAtMs;
    public final Long expiresAtMs;
    public final long presentationRevision;
    public final Long sourceRevision;
    public final PreviewVisibility privacy;
    public final com.google.firebase.messaging.s_2 presentation;
    public final ReconcileTrigger source;
    public final NotificationKind reason;

    public EnvelopeFields(final long schemaVersion, final String eventId, final String businessMessageId, final String notificationKey, final StorageTier identityStrength, final MessageCategory kind, final NotificationAction action, final ReplaySource ingress, final OwnerIdentity owner, final InboxSection route, final ConversationType conversationType, final Long targetId, final Long senderUserId, final Long messageType, final long occurredAtMs, final Long expiresAtMs, final long presentationRevision, final Long sourceRevision, final PreviewVisibility privacy, final com.google.firebase.messaging.s_2 presentation, final ReconcileTrigger source, final NotificationKind reason) {
        // A null action throws here before any field is assigned, so no instance with a null
        // action is created. Every other argument, including owner and all the enums, passes
        // through unchecked.
        Intrinsics.checkNotNullParameter(action, "action");
        this.schemaVersion = schemaVersion;
        this.eventId = eventId;
        this.businessMessageId = businessMessageId;
        this.notificationKey = notificationKey;
        this.identityStrength = identityStrength;
        this.kind = kind;
        this.action = action;
        this.ingress = ingress;
        this.owner = owner;
        this.route = route;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.senderUserId = senderUserId;
        this.messageType = messageType;
        this.occurredAtMs = occurredAtMs;
        this.expiresAtMs = expiresAtMs;
        this.presentationRevision = presentationRevision;
        this.sourceRevision = sourceRevision;
        this.privacy = privacy;
        this.presentation = presentation;
        this.source = source;
        this.reason = reason;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof EnvelopeFields)) return false;
        EnvelopeFields that = (EnvelopeFields) other;
        // Fields are compared in declaration order, and the method returns at the first
        // difference.
        if (schemaVersion != that.schemaVersion) return false;
        if (!Intrinsics.areEqual(eventId, that.eventId)) return false;
        if (!Intrinsics.areEqual(businessMessageId, that.businessMessageId)) return false;
        if (!Intrinsics.areEqual(notificationKey, that.notificationKey)) return false;
        // Enum fields compare by identity with != and may be null on both sides without failing.
        if (identityStrength != that.identityStrength) return false;
        if (kind != that.kind) return false;
        if (action != that.action) return false;
        if (ingress != that.ingress) return false;
        // owner is an object compared through its own equals, not by reference.
        if (!Intrinsics.areEqual(owner, that.owner)) return false;
        if (route != that.route) return false;
        if (conversationType != that.conversationType) return false;
        // Boxed Longs need areEqual here, because == compares references. Two Long objects holding
        // 1000 can be different references even though the values match, since Long.valueOf only
        // caches values from -128 to 127.
        if (!Intrinsics.areEqual(targetId, that.targetId)) return false;
        if (!Intrinsics.areEqual(senderUserId, that.senderUserId)) return false;
        if (!Intrinsics.areEqual(messageType, that.messageType)) return false;
        if (occurredAtMs != that.occurredAtMs) return false;
        if (!Intrinsics.areEqual(expiresAtMs, that.expiresAtMs)) return false;
        if (presentationRevision != that.presentationRevision) return false;
        if (!Intrinsics.areEqual(sourceRevision, that.sourceRevision)) return false;
        if (privacy != that.privacy) return false;
        // Equality of presentation rests on that type's own equals method.
        if (!Intrinsics.areEqual(presentation, that.presentation)) return false;
        if (source != that.source) return false;
        return reason == that.reason;
    }

    /**
     * hashCode dereferences only action without a null guard, and the constructor checks it. The
     * other object fields hash as 0 when null.
     */
    @Override
    public int hashCode() {
        // Each field is folded in declaration order with multiplier 31. Reordering these lines
        // changes every hash while equals stays the same.
        int h = Long.hashCode(schemaVersion);
        h = 31 * h + (eventId == null ? 0 : eventId.hashCode());
        h = 31 * h + (businessMessageId == null ? 0 : businessMessageId.hashCode());
        h = 31 * h + (notificationKey == null ? 0 : notificationKey.hashCode());
        // Enum hashCode is identity-based. The resulting hash is stable within one process run but
        // can differ between runs.
        h = 31 * h + (identityStrength == null ? 0 : identityStrength.hashCode());
        h = 31 * h + (kind == null ? 0 : kind.hashCode());
        h = 31 * h + action.hashCode();
        h = 31 * h + (ingress == null ? 0 : ingress.hashCode());
        h = 31 * h + (owner == null ? 0 : owner.hashCode());
        h = 31 * h + (route == null ? 0 : route.hashCode());
        h = 31 * h + (conversationType == null ? 0 : conversationType.hashCode());
        h = 31 * h + (targetId == null ? 0 : targetId.hashCode());
        h = 31 * h + (senderUserId == null ? 0 : senderUserId.hashCode());
        h = 31 * h + (messageType == null ? 0 : messageType.hashCode());
        h = 31 * h + Long.hashCode(occurredAtMs);
        h = 31 * h + (expiresAtMs == null ? 0 : expiresAtMs.hashCode());
        h = 31 * h + Long.hashCode(presentationRevision);
        h = 31 * h + (sourceRevision == null ? 0 : sourceRevision.hashCode());
        h = 31 * h + (privacy == null ? 0 : privacy.hashCode());
        h = 31 * h + (presentation == null ? 0 : presentation.hashCode());
        h = 31 * h + (source == null ? 0 : source.hashCode());
        h = 31 * h + (reason == null ? 0 : reason.hashCode());
        return h;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Every field prints in declaration order. owner and presentation use their own toString,
        // and null fields print as null.
        sb.append("EnvelopeFields(schemaVersion=").append(schemaVersion).append(", eventId=").append(eventId);
        sb.append(", businessMessageId=").append(businessMessageId).append(", notificationKey=").append(notificationKey);
        sb.append(", identityStrength=").append(identityStrength).append(", kind=").append(kind);
        sb.append(", action=").append(action).append(", ingress=").append(ingress).append(", owner=").append(owner);
        sb.append(", route=").append(route).append(", conversationType=").append(conversationType);
        sb.append(", targetId=").append(targetId).append(", senderUserId=").append(senderUserId).append(", messageType=").append(messageType);
        sb.append(", occurredAtMs=").append(occurredAtMs).append(", expiresAtMs=").append(expiresAtMs);
        sb.append(", presentationRevision=").append(presentationRevision).append(", sourceRevision=").append(sourceRevision);
        sb.append(", privacy=").append(privacy).append(", presentation=").append(presentation).append(", source=").append(source).append(", reason=").append(reason);
        sb.append(")");
        return sb.toString();
    }
}
