/*
 * Immutable request made of a numeric user id, an auth epoch and a notification identity. The
 * constructor checks nothing, so identity may be null; equals compares it with
 * Intrinsics.areEqual, and hashCode maps a null to 0.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteRtcCancellationRequest {
	public final long userId;
	public final long authEpoch;
	public final RemoteRtcNotificationIdentity identity;

	public RemoteRtcCancellationRequest(long userId, long authEpoch, RemoteRtcNotificationIdentity identity) {
		this.userId = userId;
		this.authEpoch = authEpoch;
		this.identity = identity;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof RemoteRtcCancellationRequest)) return false;
		RemoteRtcCancellationRequest other = (RemoteRtcCancellationRequest) obj;
		if (userId != other.userId) return false;
		if (authEpoch != other.authEpoch) return false;
		if (!Intrinsics.areEqual(identity, other.identity)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// For userId 1, epoch 2 and a null identity the steps give 1, then 31*1+2=33, then
		// 31*33+0=1023.
		int result = Long.hashCode(userId);
		result = 31 * result + Long.hashCode(authEpoch);
		result = 31 * result + (identity == null ? 0 : identity.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "RemoteRtcCancellationRequest(userId=" + userId + ", authEpoch=" + authEpoch + ", identity=" + identity + ")";
	}
}
