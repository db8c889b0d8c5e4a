/*
 * Immutable record of a proposed binding replacing an incumbent, with the incumbent's kind, an
 * optional incumbent binding and creation and expiry times in ms.
 * NotificationRouting.isValidHandoff decides validity from these fields and isAcceptableIncoming
 * matches an incoming binding against proposed or incumbentBinding; this class itself checks
 * nothing.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class ReplacementHandoff {

    public final RemoteOrdinaryLifecycleBinding proposed;
    /**
     * Selects how isValidHandoff treats incumbentBinding: TRACKED needs one, COMPATIBILITY and
     * UNTRACKED need null, ABSENT is always rejected.
     */
    public final TrackingKind incumbentKind;
    public final RemoteOrdinaryLifecycleBinding incumbentBinding;
    /**
     * isValidHandoff requires this to be positive and equal to proposed.presentationRevision.
     */
    public final long createdAtMs;
    /**
     * Must be later than createdAtMs by at most 86,400,000 for isValidHandoff to pass.
     */
    public final long expiresAtMs;

    public ReplacementHandoff(
            RemoteOrdinaryLifecycleBinding proposed,
            TrackingKind incumbentKind,
            RemoteOrdinaryLifecycleBinding incumbentBinding,
            long createdAtMs,
            long expiresAtMs
    ) {
        this.proposed = proposed;
        this.incumbentKind = incumbentKind;
        this.incumbentBinding = incumbentBinding;
        this.createdAtMs = createdAtMs;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReplacementHandoff)) {
            return false;
        } else {
            ReplacementHandoff handoff = (ReplacementHandoff) other;
            // All five fields take part, so two handoffs differing only in expiry are unequal.
            if (!Intrinsics.areEqual(this.proposed, handoff.proposed)) {
                return false;
            } else if (this.incumbentKind != handoff.incumbentKind) {
                return false;
            } else if (!Intrinsics.areEqual(this.incumbentBinding, handoff.incumbentBinding)) {
                return false;
            } else if (this.createdAtMs != handoff.createdAtMs) {
                return false;
            } else {
                return this.expiresAtMs == handoff.expiresAtMs;
            }
        }
    }

    @Override
    public int hashCode() {
        // A null proposed, incumbentKind or incumbentBinding hashes as 0.
        int hash = this.proposed == null ? 0 : this.proposed.hashCode();
        int partHash = this.incumbentKind == null ? 0 : this.incumbentKind.hashCode();
        RemoteOrdinaryLifecycleBinding incumbent = this.incumbentBinding;
        int incumbentHash = 0;
        if (incumbent != null) {
            incumbentHash = incumbent.hashCode();
        }

        // Order is proposed, incumbentKind, incumbentBinding, createdAtMs, expiresAtMs, each step
        // multiplying the running hash by 31; reordering changes every hash.
        hash = (hash * 31 + partHash) * 31 + incumbentHash;
        partHash = Long.hashCode(this.createdAtMs);
        int expiresHash = Long.hashCode(this.expiresAtMs);
        hash = (hash * 31 + partHash) * 31 + expiresHash;

        return hash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RemoteOrdinaryReplacementHandoff(proposed=");
        stringBuilder.append(this.proposed);
        stringBuilder.append(", incumbentKind=");
        stringBuilder.append(this.incumbentKind);
        stringBuilder.append(", incumbentBinding=");
        stringBuilder.append(this.incumbentBinding);
        stringBuilder.append(", createdAtMs=");
        stringBuilder.append(this.createdAtMs);
        stringBuilder.append(", expiresAtMs=");
        stringBuilder.append(this.expiresAtMs);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }
}
