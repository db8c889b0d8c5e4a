/*
 * Clicked or dismissed choice, each with a fixed lowercase string from getWireValue.
 */
package app.journal;

public enum NotificationChoice {
	CLICKED("clicked"),
	DISMISSED("dismissed"),
	;

	private final String wireValue;

	NotificationChoice(String wireValue) {
		this.wireValue = wireValue;
	}

	public String getWireValue() {
		return wireValue;
	}
}
