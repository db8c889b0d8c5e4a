/*
 * Holds a raw ArrayList of entries beside a corrupted flag, and both decide equality and hashing.
 * The constructor does not check entries, yet equals and hashCode call it directly, so it must be
 * non-null.
 */
package app.journal;

import java.util.ArrayList;

/** Parsed ordinary dismissal outbox entries with a corruption flag. */
public final class ParsedDismissOutbox {
	public final ArrayList entries;
	public final boolean corrupted;

	public ParsedDismissOutbox(ArrayList entries, boolean corrupted) {
		this.entries = entries;
		this.corrupted = corrupted;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ParsedDismissOutbox)) return false;
		ParsedDismissOutbox other = (ParsedDismissOutbox) obj;
		// List equality goes element by element in order, so the same entries in another order are
		// unequal.
		if (!entries.equals(other.entries)) return false;
		if (corrupted != other.corrupted) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = entries.hashCode();
		result = 31 * result + Boolean.hashCode(corrupted);
		return result;
	}

	@Override
	public String toString() {
		return "ParsedRemoteOrdinaryDismissOutbox(entries=" + entries + ", corrupted=" + corrupted + ")";
	}
}
