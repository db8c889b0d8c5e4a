package app.journal;

import Aa.i_2;

/**
 * Holds four alias strings, each passed through i_2.e in the constructor. equals requires all four
 * to match, and hashCode folds them with factor 31 in the same order, so equal values hash alike.
 */
public final class LocalNotificationOpenAliases {
	public final String ownerAlias;
	public final String eventAlias;
	public final String journalEventAlias;
	public final String notificationKeyAlias;

	public LocalNotificationOpenAliases(String ownerAlias, String eventAlias, String journalEventAlias, String notificationKeyAlias) {
		i_2.e(ownerAlias, "ownerAlias");
		i_2.e(eventAlias, "eventAlias");
		i_2.e(journalEventAlias, "journalEventAlias");
		i_2.e(notificationKeyAlias, "notificationKeyAlias");
		this.ownerAlias = ownerAlias;
		this.eventAlias = eventAlias;
		this.journalEventAlias = journalEventAlias;
		this.notificationKeyAlias = notificationKeyAlias;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof LocalNotificationOpenAliases)) return false;
		LocalNotificationOpenAliases other = (LocalNotificationOpenAliases) obj;
		if (!i_2.a(ownerAlias, other.ownerAlias)) return false;
		if (!i_2.a(eventAlias, other.eventAlias)) return false;
		if (!i_2.a(journalEventAlias, other.journalEventAlias)) return false;
		if (!i_2.a(notificationKeyAlias, other.notificationKeyAlias)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = ownerAlias.hashCode();
		result = 31 * result + eventAlias.hashCode();
		result = 31 * result + journalEventAlias.hashCode();
		result = 31 * result + notificationKeyAlias.hashCode();
		return result;
	}

	@Override
	public String toString() {
		return "LocalNotificationOpenAliases(ownerAlias=" + ownerAlias + ", eventAlias=" + eventAlias
			+ ", journalEventAlias=" + journalEventAlias + ", notificationKeyAlias=" + notificationKeyAlias + ")";
	}
}
