/*
 * Immutable pair of an OwnerMatchOutcome and an owner alias string, with value equality and a
 * matching hash over both.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/**
 * ownerAlias and outcome may be null: equals and hashCode allow it.
 */
public final class LocalNotificationGeneration {

    public final OwnerMatchOutcome outcome;
    public final String ownerAlias;

    public LocalNotificationGeneration(OwnerMatchOutcome outcome, String ownerAlias) {
        this.outcome = outcome;
        this.ownerAlias = ownerAlias;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocalNotificationGeneration)) {
            return false;
        } else {
            LocalNotificationGeneration generation = (LocalNotificationGeneration) other;
            // outcome is an enum, so reference comparison is equality; two null outcomes count as
            // equal.
            if (this.outcome != generation.outcome) {
                return false;
            } else {
                return Intrinsics.areEqual(this.ownerAlias, generation.ownerAlias);
            }
        }
    }

    @Override
    public int hashCode() {
        int outcomeHash = this.outcome == null ? 0 : this.outcome.hashCode();
        int aliasHash = 0;
        String alias = this.ownerAlias;
        if (alias != null) {
            aliasHash = alias.hashCode();
        }

        // Example: null outcome and null ownerAlias give 0; only the outcome part is multiplied by
        // 31.
        return outcomeHash * 31 + aliasHash;
    }

    @Override
    public String toString() {
        // The printed label is ActiveLocalNotificationGeneration, not the class name.
        return "ActiveLocalNotificationGeneration(outcome=" + this.outcome + ", ownerAlias=" + this.ownerAlias + ")";
    }
}
