package app.journal;

import Aa.i_2;

public final class DesiredPushOwnerGeneration {
	public final String owner;
	public final String recipientUserId;
	public final long authEpoch;

	public DesiredPushOwnerGeneration(long authEpoch, String owner, String recipientUserId) {
		i_2.e(owner, "owner");
		this.owner = owner;
		this.recipientUserId = recipientUserId;
		this.authEpoch = authEpoch;
	}

	/**
	 * Equality needs owner, recipientUserId and authEpoch to all match; only owner goes through
	 * i_2.e in the constructor.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof DesiredPushOwnerGeneration)) return false;
		DesiredPushOwnerGeneration other = (DesiredPushOwnerGeneration) obj;
		if (!i_2.a(owner, other.owner)) return false;
		if (!i_2.a(recipientUserId, other.recipientUserId)) return false;
		if (authEpoch != other.authEpoch) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = owner.hashCode();
		result = 31 * result + (recipientUserId == null ? 0 : recipientUserId.hashCode());
		result = 31 * result + Long.hashCode(authEpoch);
		return result;
	}

	@Override
	public String toString() {
		return "DesiredPushOwnerGeneration(owner=" + owner + ", recipientUserId=" + recipientUserId + ", authEpoch=" + authEpoch + ")";
	}
}
