/*
 * Plan for activating an owner. It holds the new identity, the previous owner's alias if any, and
 * two flags: whether a purge is required and whether the previous owner's state is uncertain. It
 * is a plain value; equals compares all four fields and hashCode folds the same four.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

/**
 * identity is not checked; it may be null and then hashes as 0.
 * previousOwnerAlias may be null and then hashes as 0.
 */
public final class OwnerActivationPlan {
    public final IdentityContext identity;
    public final String previousOwnerAlias;
    public final boolean requiresPurge;
    public final boolean previousOwnerStateUncertain;

    public OwnerActivationPlan(IdentityContext identity, String previousOwnerAlias, boolean requiresPurge, boolean previousOwnerStateUncertain) {
        this.identity = identity;
        this.previousOwnerAlias = previousOwnerAlias;
        this.requiresPurge = requiresPurge;
        this.previousOwnerStateUncertain = previousOwnerStateUncertain;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnerActivationPlan)) {
            return false;
        }
        OwnerActivationPlan ownerActivationPlan = (OwnerActivationPlan) other;
        // The two flags are compared with !=; the object fields use Intrinsics.areEqual, so two
        // null identities match.
        if (!Intrinsics.areEqual(this.identity, ownerActivationPlan.identity) || !Intrinsics.areEqual(this.previousOwnerAlias, ownerActivationPlan.previousOwnerAlias) || this.requiresPurge != ownerActivationPlan.requiresPurge || this.previousOwnerStateUncertain != ownerActivationPlan.previousOwnerStateUncertain) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Worked order: the identity hash h gives (h*31 + alias hash) * 31, which goes into
        // StringUtil.combineBoolean with requiresPurge. Boolean.hashCode of the uncertainty flag
        // is added last: 1231 for true, 1237 for false.
        int hashCode = this.identity == null ? 0 : this.identity.hashCode();
        String alias = this.previousOwnerAlias;
        return Boolean.hashCode(this.previousOwnerStateUncertain) + StringUtil.combineBoolean(((hashCode * 31) + (alias == null ? 0 : alias.hashCode())) * 31, 31, this.requiresPurge);
    }

    @Override
    public final String toString() {
        // The identity is printed through IdentityContext.toString, so its fingerprint and aliases
        // appear in this text too.
        StringBuilder sb = new StringBuilder("OwnerActivationPlan(identity=");
        sb.append(this.identity);
        sb.append(", previousOwnerAlias=");
        sb.append(this.previousOwnerAlias);
        sb.append(", requiresPurge=");
        sb.append(this.requiresPurge);
        sb.append(", previousOwnerStateUncertain=");
        sb.append(this.previousOwnerStateUncertain);
        sb.append(")");
        return sb.toString();
    }
}
