/*
 * Immutable value naming a push owner, a recipient user id and an auth epoch. recipientUserId may
 * be null: equals treats two nulls as matching through Intrinsics.areEqual, and hashCode counts a
 * null as 0.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class DesiredPushOwnerGeneration {
	public final String owner;
	public final String recipientUserId;
	public final long authEpoch;

	/**
	 * The epoch comes first in the argument list, ahead of owner and recipientUserId.
	 */
	public DesiredPushOwnerGeneration(long authEpoch, String owner, String recipientUserId) {
		Intrinsics.checkNotNullParameter(owner, "owner");
		this.owner = owner;
		this.recipientUserId = recipientUserId;
		this.authEpoch = authEpoch;
	}

	/**
	 * Equality needs owner, recipientUserId and authEpoch to all match; only owner goes through
	 * Intrinsics.checkNotNullParameter in the constructor.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof DesiredPushOwnerGeneration)) return false;
		DesiredPushOwnerGeneration other = (DesiredPushOwnerGeneration) obj;
		if (!Intrinsics.areEqual(owner, other.owner)) return false;
		if (!Intrinsics.areEqual(recipientUserId, other.recipientUserId)) return false;
		if (authEpoch != other.authEpoch) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = owner.hashCode();
		// With owner "a", a null recipient and epoch 0 the steps give 97, then 31*97+0=3007, then
		// 31*3007+0=93217.
		result = 31 * result + (recipientUserId == null ? 0 : recipientUserId.hashCode());
		result = 31 * result + Long.hashCode(authEpoch);
		return result;
	}

	@Override
	public String toString() {
		return "DesiredPushOwnerGeneration(owner=" + owner + ", recipientUserId=" + recipientUserId + ", authEpoch=" + authEpoch + ")";
	}
}
