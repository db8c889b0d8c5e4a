/*
 * Lists three delivery actions, with an entries list built from values().
 */
package app.journal;

import enums.EnumValueArray;
import enums.EnumValueList;

public enum DeliveryAction {
    PRESENT,
    CANCEL,
    RECORD_ONLY;

    private static final EnumValueList $ENTRIES = new EnumValueArray(values());
}
