/*
 * Reasons a cancellation can carry, each tied to a fixed lowercase string that the constructor
 * stores and getWireValue returns.
 */
package app.journal;

public enum CancellationReason {
	CANCELLED("cancelled"),
	NOT_PRESENTED("not_presented"),
	SUPERSEDED("superseded"),
	STALE_OWNER("stale_owner"),
	AMBIGUOUS("ambiguous"),
	UNAVAILABLE("unavailable"),
	;

	private final String wireValue;

	CancellationReason(String wireValue) {
		this.wireValue = wireValue;
	}

	public String getWireValue() {
		return wireValue;
	}
}
