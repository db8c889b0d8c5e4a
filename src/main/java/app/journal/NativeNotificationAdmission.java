/*
 * Pairs an AdmissionOutcome with an optional NotificationLease and gives the pair value equality,
 * hashing and a readable string over both fields.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class NativeNotificationAdmission {
    public final AdmissionOutcome outcome;
    /**
     * May be null. equals treats two null leases as equal, and hashCode counts a null lease as 0.
     */
    public final NotificationLease lease;

    public NativeNotificationAdmission(AdmissionOutcome outcome, NotificationLease lease) {
        Intrinsics.checkNotNullParameter(outcome, "outcome");
        this.outcome = outcome;
        this.lease = lease;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NativeNotificationAdmission)) return false;
        NativeNotificationAdmission admission = (NativeNotificationAdmission) other;
        // Enum constants are singletons, so reference comparison is enough for the outcome.
        if (outcome != admission.outcome) return false;
        return Intrinsics.areEqual(lease, admission.lease);
    }

    @Override
    public final int hashCode() {
        // Example: with a null lease the hash is outcome.hashCode() * 31 + 0.
        int hashCode = outcome.hashCode() * 31;
        NotificationLease lease = this.lease;
        return hashCode + (lease != null ? lease.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "NativeNotificationAdmission(outcome=" + outcome + ", lease=" + lease + ")";
    }
}
