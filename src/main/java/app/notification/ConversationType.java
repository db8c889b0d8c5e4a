/*
 * Three conversation categories, each carrying a wire string equal to its constant name and read
 * through getWireValue; $ENTRIES holds them in declared order.
 */
package app.notification;

import enums.ArrayEntryList;
import enums.EntryList;

public enum ConversationType {
    PRIVATE("PRIVATE"),
    GROUP("GROUP"),
    SYSTEM("SYSTEM");


    private final String wireValue;
    private static final EntryList $ENTRIES = new ArrayEntryList(values());

    ConversationType(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
