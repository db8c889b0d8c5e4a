/*
 * Immutable string key for a policy target. OwnerFilterFunction obtains one from the visible
 * target and places it in NotificationPolicyInput, whose equals and hashCode defer to the methods
 * here.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;

/**
 * Route and optional target id, compared field by field. targetId may be null. route may be null
 * for equals and hashCode.
 */
public final class NotificationPolicyTarget {
    public final String route;
    public final String targetId;

    /**
     * Neither argument is checked.
     */
    public NotificationPolicyTarget(final String route, final String targetId) {
        this.route = route;
        this.targetId = targetId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationPolicyTarget)) return false;
        NotificationPolicyTarget that = (NotificationPolicyTarget) other;
        if (!Intrinsics.areEqual(route, that.route)) return false;
        return Intrinsics.areEqual(targetId, that.targetId);
    }

    @Override
    public int hashCode() {
        int h = route == null ? 0 : route.hashCode();
        // With both fields null the hash is 0. A null route with targetId "a" gives 31 * 0 + 97 =
        // 97.
        h = 31 * h + (targetId == null ? 0 : targetId.hashCode());
        return h;
    }

    @Override
    public String toString() {
        return "NotificationPolicyTarget(route=" + route + ", targetId=" + targetId + ")";
    }
}
