/*
 * Immutable pair of a JSONArray queue and a corrupted flag, with both fields taking part in equals
 * and hashCode.
 */
package app.journal;

import org.json.JSONArray;

public final class ParsedOpenedQueue {
	public final JSONArray queue;
	public final boolean corrupted;

	public ParsedOpenedQueue(JSONArray queue, boolean corrupted) {
		this.queue = queue;
		this.corrupted = corrupted;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof ParsedOpenedQueue)) return false;
		ParsedOpenedQueue other = (ParsedOpenedQueue) obj;
		// The queue must be non-null, because equals and hashCode call it without a guard.
		if (!queue.equals(other.queue)) return false;
		if (corrupted != other.corrupted) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result = queue.hashCode();
		result = 31 * result + Boolean.hashCode(corrupted);
		return result;
	}

	@Override
	public String toString() {
		return "ParsedOpenedQueue(queue=" + queue + ", corrupted=" + corrupted + ")";
	}
}
