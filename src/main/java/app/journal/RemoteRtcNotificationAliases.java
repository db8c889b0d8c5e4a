package app.journal;

import Aa.i_2;

/**
 * Unlike the receipt outbox, keyFingerprint here goes through i_2.e with the three aliases. All
 * four must match for equality, and hashCode folds them with factor 31 in field order.
 */
public final class RemoteRtcNotificationAliases {
	public final String keyFingerprint;
	public final String ownerAlias;
	public final String eventAlias;
	public final String notificationKeyAlias;

	public RemoteRtcNotificationAliases(String keyFingerprint, String ownerAlias, String eventAlias, String notificationKeyAlias) {
		i_2.e(keyFingerprint, "keyFingerprint");
		i_2.e(ownerAlias, "ownerAlias");
		i_2.e(eventAlias, "eventAlias");
		i_2.e(notificationKeyAlias, "notificationKeyAlias");
		this.keyFingerprint = keyFingerprint;
		this.ownerAlias = ownerAlias;
		this.eventAlias = eventAlias;
		this.notificationKeyAlias = notificationKeyAlias;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof RemoteRtcNotificationAliases)) return false;
		RemoteRtcNotificationAliases other = (RemoteRtcNotificationAliases) obj;
		if (!i_2.a(keyFingerprint, other.keyFingerprint)) return false;
		if (!i_2.a(ownerAlias, other.ownerAlias)) return false;
		if (!i_2.a(eventAlias, other.eventAlias)) return false;
		if (!i_2.a(notificationKeyAlias, other.notificationKeyAlias)) return false;
		return true;
	}

	@Override
	public int hashCode() {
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
