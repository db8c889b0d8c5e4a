/*
 * Kinds of journal entry, each with a short string from getWireValue; RtcKeyFormat.matchesKind
 * builds its key prefix from that string.
 */
package app.journal;

public enum EntryKind {
	RUN("run"),
	EVENT("event"),
	NOTIFICATION_KEY("key"),
	ROUTE("route"),
	TARGET("target"),
	PROVIDER_REQUEST("request"),
	PROVIDER_ENVIRONMENT("environment"),
	SIGNER("signer"),
	NOTIFICATION("notification"),
	;

	private final String wireValue;

	EntryKind(String wireValue) {
		this.wireValue = wireValue;
	}

	public String getWireValue() {
		return wireValue;
	}
}
