/*
 * Immutable value that pairs a user id and a provider binding alias with an auth epoch. The
 * constructor rejects null strings through Kotlin's parameter checks, so equals and hashCode can
 * use both strings without null guards. All three fields decide equality, and hashCode folds them
 * with factor 31 in field order.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

public final class DesiredBinding {
	public final String userId;
	public final String providerBindingAlias;
	public final long authEpoch;

	/**
	 * The epoch comes first in the argument list, unlike the field and toString order.
	 */
	public DesiredBinding(long authEpoch, String userId, String providerBindingAlias) {
		Intrinsics.checkNotNullParameter(userId, "userId");
		Intrinsics.checkNotNullParameter(providerBindingAlias, "providerBindingAlias");
		this.userId = userId;
		this.providerBindingAlias = providerBindingAlias;
		this.authEpoch = authEpoch;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof DesiredBinding)) return false;
		DesiredBinding other = (DesiredBinding) obj;
		if (!Intrinsics.areEqual(userId, other.userId)) return false;
		if (!Intrinsics.areEqual(providerBindingAlias, other.providerBindingAlias)) return false;
		if (authEpoch != other.authEpoch) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = userId.hashCode();
		result = 31 * result + providerBindingAlias.hashCode();
		result = 31 * result + Long.hashCode(authEpoch);
		return result;
	}

	@Override
	public String toString() {
		return "DesiredBinding(userId=" + userId + ", providerBindingAlias=" + providerBindingAlias + ", authEpoch=" + authEpoch + ")";
	}
}
