/*
 * Immutable value made of five network flags: connected, validated, metered, not roaming and
 * blocked. equals compares all five one by one. hashCode is built from the same five fields, and
 * toString prints them in declaration order. Two instances with identical flags therefore compare
 * equal and can stand in for each other as map keys or in deduplication.
 */
package app.network.constraints;

import k1.u_2;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isBlocked;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming, boolean isBlocked) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
        this.isBlocked = isBlocked;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity shortcut; after it, any object that is not a NetworkState, including null, is
        // unequal.
        if (this == object) {
            return true;
        }
        if (!(object instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) object;
        if (this.isConnected != other.isConnected) {
            return false;
        }
        if (this.isValidated != other.isValidated) {
            return false;
        }
        if (this.isMetered != other.isMetered) {
            return false;
        }
        if (this.isNotRoaming != other.isNotRoaming) {
            return false;
        }
        return this.isBlocked == other.isBlocked;
    }

    @Override
    public final int hashCode() {
        // Starts from isConnected's hash times 31, then passes isValidated, isMetered and
        // isNotRoaming through u_2.b with 31 in that order, and adds isBlocked's hash last.
        return Boolean.hashCode(this.isBlocked) + u_2.b(u_2.b(u_2.b(Boolean.hashCode(this.isConnected) * 31, 31, this.isValidated), 31, this.isMetered), 31, this.isNotRoaming);
    }

    @Override
    public final String toString() {
        return "NetworkState(isConnected=" + this.isConnected + ", isValidated=" + this.isValidated + ", isMetered=" + this.isMetered + ", isNotRoaming=" + this.isNotRoaming + ", isBlocked=" + this.isBlocked + ')';
    }
}
