/*
 * Bundles a key fingerprint with owner, event and notification-key aliases into one immutable
 * value that compares and hashes by content.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike the receipt outbox, keyFingerprint here goes through Intrinsics.checkNotNullParameter with the three aliases. All
 * four must match for equality, and hashCode folds them with factor 31 in field order.
 */
public final class RemoteRtcNotificationAliases {
	public final String keyFingerprint;
	public final String ownerAlias;
	public final String eventAlias;
	public final String notificationKeyAlias;

	/**
	 * Arguments arrive in field order, with the fingerprint first.
	 */
	public RemoteRtcNotificationAliases(String keyFingerprint, String ownerAlias, String eventAlias, String notificationKeyAlias) {
		Intrinsics.checkNotNullParameter(keyFingerprint, "keyFingerprint");
		Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
		Intrinsics.checkNotNullParameter(eventAlias, "eventAlias");
		Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");
		this.keyFingerprint = keyFingerprint;
		this.ownerAlias = ownerAlias;
		this.eventAlias = eventAlias;
		this.notificationKeyAlias = notificationKeyAlias;
	}

	@Override
	public boolean equals(Object obj) {
		// The same reference short-circuits to true before any field is compared.
		if (this == obj) return true;
		// instanceof is false for null, so equals(null) returns false; because the class is final,
		// equality stays symmetric.
		if (!(obj instanceof RemoteRtcNotificationAliases)) return false;
		RemoteRtcNotificationAliases other = (RemoteRtcNotificationAliases) obj;
		// The fingerprint is compared first, so values built under different fingerprints fail on
		// the first check.
		if (!Intrinsics.areEqual(keyFingerprint, other.keyFingerprint)) return false;
		if (!Intrinsics.areEqual(ownerAlias, other.ownerAlias)) return false;
		if (!Intrinsics.areEqual(eventAlias, other.eventAlias)) return false;
		if (!Intrinsics.areEqual(notificationKeyAlias, other.notificationKeyAlias)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// No null guards are needed after the constructor checks; for "k", "a", "b", "c" the steps
		// give 107, 3414, 105932, then 3283991.
		int result = keyFingerprint.hashCode();
		result = 31 * result + ownerAlias.hashCode();
		result = 31 * result + eventAlias.hashCode();
		result = 31 * result + notificationKeyAlias.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "RemoteRtcNotificationAliases(keyFingerprint=" + keyFingerprint + ", ownerAlias=" + ownerAlias
			+ ", eventAlias=" + eventAlias + ", notificationKeyAlias=" + notificationKeyAlias + ")";
	}
}
