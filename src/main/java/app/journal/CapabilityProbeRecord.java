/*
 * Immutable record of one capability probe observation: a phase and outcome, several aliases, a
 * revision number and an epoch-millisecond timestamp. All ten fields take part in equals, hashCode
 * and toString, so two records are equal only when every field matches.
 */
package app.journal;

import androidx.datastore.preferences.protobuf.p_2;
import logging.ExceptionLogger;
import kotlin.jvm.internal.Intrinsics;
import text.StringUtil;

public final class CapabilityProbeRecord {
    public final String phase;
    public final String outcome;
    public final String runAlias;
    public final String family;
    public final String eventAlias;
    public final String notificationKeyAlias;
    public final long revision;
    public final String routeAlias;
    public final String targetAlias;
    public final long observedAtEpochMs;

    /**
     * Only family is null-checked, and checkNotNullParameter throws on a null family. Every other
     * string may be null.
     */
    public CapabilityProbeRecord(String phase, String outcome, String runAlias, String family, String eventAlias, String notificationKeyAlias, long revision, String routeAlias, String targetAlias, long observedAtEpochMs) {
        Intrinsics.checkNotNullParameter(family, "family");
        this.phase = phase;
        this.outcome = outcome;
        this.runAlias = runAlias;
        this.family = family;
        this.eventAlias = eventAlias;
        this.notificationKeyAlias = notificationKeyAlias;
        this.revision = revision;
        this.routeAlias = routeAlias;
        this.targetAlias = targetAlias;
        this.observedAtEpochMs = observedAtEpochMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CapabilityProbeRecord)) return false;
        CapabilityProbeRecord record = (CapabilityProbeRecord) other;
        // Intrinsics.areEqual treats two nulls as equal, so records whose nullable aliases are
        // both null still compare equal on those fields.
        if (!Intrinsics.areEqual(phase, record.phase)) return false;
        if (!Intrinsics.areEqual(outcome, record.outcome)) return false;
        if (!Intrinsics.areEqual(runAlias, record.runAlias)) return false;
        if (!Intrinsics.areEqual(family, record.family)) return false;
        if (!Intrinsics.areEqual(eventAlias, record.eventAlias)) return false;
        if (!Intrinsics.areEqual(notificationKeyAlias, record.notificationKeyAlias)) return false;
        // revision and observedAtEpochMs are primitives compared by value, so records that differ
        // by one millisecond are unequal.
        if (revision != record.revision) return false;
        if (!Intrinsics.areEqual(routeAlias, record.routeAlias)) return false;
        if (!Intrinsics.areEqual(targetAlias, record.targetAlias)) return false;
        return observedAtEpochMs == record.observedAtEpochMs;
    }

    @Override
    public final int hashCode() {
        // The chain starts from phase's hash, or 0 when phase is null, times 31. It then passes
        // each later field in declaration order with multiplier 31 through the helpers.
        // Long.hashCode(observedAtEpochMs) is added last without a multiplier.
        return Long.hashCode(observedAtEpochMs) + p_2.c(p_2.c(ExceptionLogger.mixLong(revision, p_2.c(p_2.c(p_2.c(p_2.c(p_2.c((phase == null ? 0 : phase.hashCode()) * 31, 31, outcome), 31, runAlias), 31, family), 31, eventAlias), 31, notificationKeyAlias), 31), 31, routeAlias), 31, targetAlias);
    }

    @Override
    public final String toString() {
        // The printed label is "MpaasAutomaticDisplayCapabilityProbeRecord(", not the class name,
        // so log searches must match that prefix. Fields appear in declaration order and end with
        // ")".
        StringBuilder sb = ExceptionLogger.startBuilder("MpaasAutomaticDisplayCapabilityProbeRecord(phase=", phase, ", outcome=", outcome, ", runAlias=");
        StringUtil.appendPair(sb, runAlias, ", family=", family, ", eventAlias=");
        StringUtil.appendPair(sb, eventAlias, ", notificationKeyAlias=", notificationKeyAlias, ", revision=");
        sb.append(revision);
        sb.append(", routeAlias=");
        sb.append(routeAlias);
        sb.append(", targetAlias=");
        sb.append(targetAlias);
        sb.append(", observedAtEpochMs=");
        return ExceptionLogger.finishWithLong(")", sb, observedAtEpochMs);
    }
}
