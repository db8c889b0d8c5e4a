/*
 * Bundles four alias strings into one immutable value that compares and hashes by content rather
 * than by reference.
 */
package app.journal;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds four alias strings, each passed through Intrinsics.checkNotNullParameter in the constructor. equals requires all four
 * to match, and hashCode folds them with factor 31 in the same order, so equal values hash alike.
 */
public final class LocalNotificationOpenAliases {
	public final String ownerAlias;
	public final String eventAlias;
	public final String journalEventAlias;
	public final String notificationKeyAlias;

	/**
	 * Arguments arrive in the same order as the fields and toString.
	 */
	public LocalNotificationOpenAliases(String ownerAlias, String eventAlias, String journalEventAlias, String notificationKeyAlias) {
		Intrinsics.checkNotNullParameter(ownerAlias, "ownerAlias");
		Intrinsics.checkNotNullParameter(eventAlias, "eventAlias");
		Intrinsics.checkNotNullParameter(journalEventAlias, "journalEventAlias");
		Intrinsics.checkNotNullParameter(notificationKeyAlias, "notificationKeyAlias");
		this.ownerAlias = ownerAlias;
		this.eventAlias = eventAlias;
		this.journalEventAlias = journalEventAlias;
		this.notificationKeyAlias = notificationKeyAlias;
	}

	@Override
	public boolean equals(Object obj) {
		// The same reference short-circuits to true before any field is compared.
		if (this == obj) return true;
		// instanceof is false for null, so equals(null) returns false; because the class is final,
		// no subclass can make equality asymmetric.
		if (!(obj instanceof LocalNotificationOpenAliases)) return false;
		LocalNotificationOpenAliases other = (LocalNotificationOpenAliases) obj;
		if (!Intrinsics.areEqual(ownerAlias, other.ownerAlias)) return false;
		if (!Intrinsics.areEqual(eventAlias, other.eventAlias)) return false;
		if (!Intrinsics.areEqual(journalEventAlias, other.journalEventAlias)) return false;
		if (!Intrinsics.areEqual(notificationKeyAlias, other.notificationKeyAlias)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		// No null guards are needed because the constructor rejected nulls; for aliases "a", "b",
		// "c", "d" the steps give 97, 3105, 96354, then 2987074.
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
