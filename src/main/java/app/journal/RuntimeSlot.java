/*
 * Snapshot of one runtime slot. It holds an event alias, an envelope fingerprint, source and
 * presentation revisions, an action, a notification id, an expiry time and a presentation state.
 * The constructor stores its arguments without checks. equals and hashCode cover all eight fields
 * in declaration order, which differs from the constructor's order.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import kotlin.jvm.internal.Intrinsics;
import logging.ExceptionLogger;
import util.StringUtil;

public final class RuntimeSlot {
    public final String eventAlias;
    public final String envelopeFingerprint;
    public final long sourceRevision;
    public final long presentationRevision;
    public final String action;
    public final int notificationId;
    public final long expiresAtMs;
    /**
     * Held as a String rather than the PresentationState enum, so equals compares it as text.
     */
    public final String presentationState;

    /**
     * The int and three longs come first (id, sourceRevision, presentationRevision, expiresAtMs),
     * then the four strings; the three longs can be swapped without any compile error.
     */
    public RuntimeSlot(int notificationId, long sourceRevision, long presentationRevision, long expiresAtMs, String eventAlias, String envelopeFingerprint, String action, String presentationState) {
        this.eventAlias = eventAlias;
        this.envelopeFingerprint = envelopeFingerprint;
        this.sourceRevision = sourceRevision;
        this.presentationRevision = presentationRevision;
        this.action = action;
        this.notificationId = notificationId;
        this.expiresAtMs = expiresAtMs;
        this.presentationState = presentationState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RuntimeSlot)) {
            return false;
        }
        RuntimeSlot runtimeSlot = (RuntimeSlot) other;
        // Intrinsics.areEqual lets null strings match null; the four numeric fields use !=.
        if (!Intrinsics.areEqual(this.eventAlias, runtimeSlot.eventAlias) || !Intrinsics.areEqual(this.envelopeFingerprint, runtimeSlot.envelopeFingerprint) || this.sourceRevision != runtimeSlot.sourceRevision || this.presentationRevision != runtimeSlot.presentationRevision || !Intrinsics.areEqual(this.action, runtimeSlot.action) || this.notificationId != runtimeSlot.notificationId || this.expiresAtMs != runtimeSlot.expiresAtMs || !Intrinsics.areEqual(this.presentationState, runtimeSlot.presentationState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constructor checks nothing, so any string field may be null here and then adds 0.
        int hash = p_2.c((this.eventAlias == null ? 0 : this.eventAlias.hashCode()) * 31, 31, this.envelopeFingerprint);
        // sourceRevision and then presentationRevision are folded in through
        // ExceptionLogger.combineLong.
        int revisionHash = ExceptionLogger.combineLong(this.presentationRevision, ExceptionLogger.combineLong(this.sourceRevision, hash, 31), 31);
        // expiresAtMs is reduced to an int inline by (v ^ (v >>> 32)); for v = 4294967297 (2^32 +
        // 1), v >>> 32 is 1, and the low 32 bits of v ^ 1 are 0.
        long expiresAtMs = this.expiresAtMs;
        // action goes through p_2.c and notificationId through StringUtil.combine, then the expiry
        // term is added and the sum multiplied by 31. presentationState's hash, or 0 when null, is
        // added last.
        return (this.presentationState == null ? 0 : this.presentationState.hashCode()) + ((StringUtil.combine(this.notificationId, p_2.c(revisionHash, 31, this.action), 31) + ((int) (expiresAtMs ^ (expiresAtMs >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        // Fields are printed in declaration order, not constructor order.
        StringBuilder sb = new StringBuilder("RuntimeSlot(eventAlias=");
        sb.append(this.eventAlias);
        sb.append(", envelopeFingerprint=");
        sb.append(this.envelopeFingerprint);
        sb.append(", sourceRevision=");
        sb.append(this.sourceRevision);
        sb.append(", presentationRevision=");
        sb.append(this.presentationRevision);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(", notificationId=");
        sb.append(this.notificationId);
        sb.append(", expiresAtMs=");
        sb.append(this.expiresAtMs);
        sb.append(", presentationState=");
        sb.append(this.presentationState);
        sb.append(")");
        return sb.toString();
    }
}
