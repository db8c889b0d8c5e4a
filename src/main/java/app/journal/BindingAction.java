/*
 * Binding actions, each tied to a fixed string that getWireValue returns unchanged.
 */
package app.journal;

public enum BindingAction {
	UNBIND("unbind"),
	REPLACE("replace"),
	CLEAR_ALL("clearAll"),
	;

	private final String wireValue;

	BindingAction(String wireValue) {
		this.wireValue = wireValue;
	}

	public String getWireValue() {
		return wireValue;
	}
}
