/*
 * Two notification actions, UPSERT and CANCEL, each carrying a lowercase wire string read through
 * getWireValue; $ENTRIES keeps declared order.
 */
package app.notification;

import enums.ArrayEntryList;
import enums.EntryList;

public enum NotificationAction {
    UPSERT("upsert"),
    CANCEL("cancel");


    private final String wireValue;
    private static final EntryList $ENTRIES = new ArrayEntryList(values());

    NotificationAction(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
