/*
 * Bundles everything the notification policy judges for one event: the write mode, the event's and
 * the active owner's aliases, expiry and foreground flags, and optional destination and
 * visible-target keys. It has hand-written equals, hashCode and toString. OwnerFilterFunction
 * builds one with the same alias in both owner slots and passes it to NotificationPolicy.evaluate.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class NotificationPolicyInput {

    public final WriteMode action;
    public final String eventOwnerAlias;
    public final String activeOwnerAlias;
    public final boolean expired;
    public final boolean appForeground;
    public final NotificationPolicyTarget destination;
    public final NotificationPolicyTarget visibleTarget;

    public NotificationPolicyInput(final WriteMode action,
                                   final String eventOwnerAlias,
                                   final String activeOwnerAlias,
                                   final boolean expired,
                                   final boolean appForeground,
                                   final NotificationPolicyTarget destination,
                                   final NotificationPolicyTarget visibleTarget) {
        // Only action is required. Both aliases and both targets may be null and are compared
        // null-safely.
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = action;
        this.eventOwnerAlias = eventOwnerAlias;
        this.activeOwnerAlias = activeOwnerAlias;
        this.expired = expired;
        this.appForeground = appForeground;
        this.destination = destination;
        this.visibleTarget = visibleTarget;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationPolicyInput)) return false;
        NotificationPolicyInput that = (NotificationPolicyInput) other;
        // Every field takes part. Booleans compare with ==, and aliases and targets compare
        // through areEqual.
        return action == that.action
                && Intrinsics.areEqual(eventOwnerAlias, that.eventOwnerAlias)
                && Intrinsics.areEqual(activeOwnerAlias, that.activeOwnerAlias)
                && expired == that.expired
                && appForeground == that.appForeground
                && Intrinsics.areEqual(destination, that.destination)
                && Intrinsics.areEqual(visibleTarget, that.visibleTarget);
    }

    @Override
    public int hashCode() {
        // action is hashed without a null guard, which the constructor check above allows.
        int h = action.hashCode() * 31;
        h = (h + (eventOwnerAlias == null ? 0 : eventOwnerAlias.hashCode())) * 31;
        // expired, a constant true and appForeground are folded in that order through
        // StringUtil.combineBoolean, each with multiplier 31. The constant sits where toString
        // reports businessEligible=true. No field backs it, so it adds the same step for every
        // instance.
        h = StringUtil.combineBoolean(StringUtil.combineBoolean(StringUtil.combineBoolean(
                (h + (activeOwnerAlias == null ? 0 : activeOwnerAlias.hashCode())) * 31, 31, expired), 31, true),
                31, appForeground);
        h = (h + (destination == null ? 0 : destination.hashCode())) * 31;
        return h + (visibleTarget == null ? 0 : visibleTarget.hashCode());
    }

    @Override
    public String toString() {
        return "NotificationPolicyInput("
                + "action=" + action
                + ", eventOwnerAlias=" + eventOwnerAlias
                + ", activeOwnerAlias=" + activeOwnerAlias
                + ", expired=" + expired
                + ", businessEligible=" + true
                + ", appForeground=" + appForeground
                + ", destination=" + destination
                + ", visibleTarget=" + visibleTarget
                + ")";
    }
}
