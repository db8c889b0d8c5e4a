package app.identity;

import java.util.Objects;

/**
 * The signed-in owner a notification event belongs to. authSessionId may be null (an envelope
 * may carry the key with a null value); owners with another epoch or session are unequal.
 */
public final class OwnerIdentity {
    public final long userId;
    public final long authEpoch;
    public final String authSessionId;

    public OwnerIdentity(long userId, long authEpoch, String authSessionId) {
        this.userId = userId;
        this.authEpoch = authEpoch;
        this.authSessionId = authSessionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OwnerIdentity)) {
            return false;
        }
        OwnerIdentity owner = (OwnerIdentity) other;
        return this.userId == owner.userId && this.authEpoch == owner.authEpoch
                && Objects.equals(this.authSessionId, owner.authSessionId);
    }

    @Override
    public final int hashCode() {
        return (((Long.hashCode(this.userId) * 31) + Long.hashCode(this.authEpoch)) * 31)
                + (this.authSessionId == null ? 0 : this.authSessionId.hashCode());
    }

    public final String toString() {
        return "OwnerIdentity(userId=" + this.userId + ", authEpoch=" + this.authEpoch
                + ", authSessionId=" + this.authSessionId + ")";
    }
}
