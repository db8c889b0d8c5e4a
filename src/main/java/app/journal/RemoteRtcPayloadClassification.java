/*
 * Immutable result of classifying a remote payload. It holds a required validity disposition plus
 * an optional notification identity and session action, and equality and hashing use all three.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteRtcPayloadClassification {
    /**
     * Must be non-null: the constructor checks it, and hashCode uses it without a null test.
     */
    public final RtcValidity disposition;
    /**
     * Nullable, and equality uses areEqual, so two null identities match.
     */
    public final RemoteRtcNotificationIdentity identity;
    /**
     * Nullable enum value, compared with == in equals because each enum constant is a single
     * instance.
     */
    public final SessionPhase action;

    public RemoteRtcPayloadClassification(RtcValidity rtcValidity, RemoteRtcNotificationIdentity remoteRtcNotificationIdentity, SessionPhase sessionPhase) {
        Intrinsics.checkNotNullParameter(rtcValidity, "disposition");
        this.disposition = rtcValidity;
        this.identity = remoteRtcNotificationIdentity;
        this.action = sessionPhase;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteRtcPayloadClassification)) {
            return false;
        }
        RemoteRtcPayloadClassification remoteRtcPayloadClassification = (RemoteRtcPayloadClassification) obj;
        // disposition and action are enums, so == is enough, and only identity needs an equals
        // call.
        return this.disposition == remoteRtcPayloadClassification.disposition && Intrinsics.areEqual(this.identity, remoteRtcPayloadClassification.identity) && this.action == remoteRtcPayloadClassification.action;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.disposition.hashCode() * 31;
        RemoteRtcNotificationIdentity remoteRtcNotificationIdentity = this.identity;
        int hashCode2 = remoteRtcNotificationIdentity == null ? 0 : remoteRtcNotificationIdentity.hashCode();
        // Folds in order: the disposition hash times 31, plus the identity hash (0 if null), times
        // 31, plus the action hash (0 if null).
        int i = (hashCode + hashCode2) * 31;
        SessionPhase sessionPhase = this.action;
        return i + (sessionPhase != null ? sessionPhase.hashCode() : 0);
    }

    @Override
    public final String toString() {
        RtcValidity rtcValidity = this.disposition;
        RemoteRtcNotificationIdentity remoteRtcNotificationIdentity = this.identity;
        SessionPhase sessionPhase = this.action;
        StringBuilder sb = new StringBuilder("RemoteRtcPayloadClassification(disposition=");
        sb.append(rtcValidity);
        sb.append(", identity=");
        sb.append(remoteRtcNotificationIdentity);
        sb.append(", action=");
        sb.append(sessionPhase);
        sb.append(")");
        return sb.toString();
    }
}
