/*
 * Value object naming the owner of a dismissal by user id, auth epoch and an optional auth session
 * id, with equality and hashing over all three.
 */
package app.notification;

import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owner of a dismissal. Two owners are equal only when user id, auth epoch and session id all
 * match. authSessionId may be null.
 */
public final class DismissOwner {

    public final String authSessionId;
    /**
     * The same user with epoch 4 and with epoch 5 gives unequal owners, since the epoch is
     * compared directly.
     */
    public final long authEpoch;
    public final long userId;

    public DismissOwner(long userId, long authEpoch, String authSessionId) {
        this.userId = userId;
        this.authEpoch = authEpoch;
        this.authSessionId = authSessionId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DismissOwner)) {
            return false;
        }
        DismissOwner dismissOwner = (DismissOwner) other;
        return this.userId == dismissOwner.userId && this.authEpoch == dismissOwner.authEpoch && Intrinsics.areEqual(this.authSessionId, dismissOwner.authSessionId);
    }

    @Override
    public int hashCode() {
        // userId is hashed with Long.hashCode and folded with authEpoch by HashCodes.combine; a
        // null authSessionId adds 0, which matches the null-safe comparison in equals.
        return HashCodes.combine(this.authEpoch, Long.hashCode(this.userId) * 31, 31) + (this.authSessionId == null ? 0 : this.authSessionId.hashCode());
    }

    @Override
    public String toString() {
        return "DismissOwner(userId=" + this.userId + ", authEpoch=" + this.authEpoch + ", authSessionId=" + this.authSessionId + ")";
    }
}
