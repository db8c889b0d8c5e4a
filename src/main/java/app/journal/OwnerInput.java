/*
 * Value of a user id, an auth epoch and a required session id. Only authSessionId is null-checked;
 * the two longs are primitives.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerInput {
    public final long userId;
    public final long authEpoch;
    public final String authSessionId;

    public OwnerInput(long userId, long authEpoch, String authSessionId) {
        Intrinsics.checkNotNullParameter(authSessionId, "authSessionId");
        this.userId = userId;
        this.authEpoch = authEpoch;
        this.authSessionId = authSessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnerInput)) {
            return false;
        }
        OwnerInput ownerInput = (OwnerInput) other;
        // Equal only when user, epoch and session all match, so the same user with a new authEpoch
        // is a different owner.
        if (this.userId != ownerInput.userId || this.authEpoch != ownerInput.authEpoch || !Intrinsics.areEqual(this.authSessionId, ownerInput.authSessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long userId = this.userId;
        long authEpoch = this.authEpoch;
        // Each long is folded to an int by (v ^ (v >>> 32)). For example, userId 1 and authEpoch 2
        // give ((1*31)+2)*31 = 1023 before the session id's hash is added.
        return this.authSessionId.hashCode() + (((((int) (userId ^ (userId >>> 32))) * 31) + ((int) (authEpoch ^ (authEpoch >>> 32)))) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("OwnerInput(userId=");
        sb.append(this.userId);
        sb.append(", authEpoch=");
        sb.append(this.authEpoch);
        sb.append(", authSessionId=");
        sb.append(this.authSessionId);
        sb.append(")");
        return sb.toString();
    }
}
