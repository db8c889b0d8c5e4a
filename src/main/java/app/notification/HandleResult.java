/*
 * Two handling outcomes, NOT_APPLICABLE and HANDLED, with $ENTRIES in declared order.
 */
package app.notification;

import enums.ArrayEntryList;
import enums.EntryList;

public enum HandleResult {
    NOT_APPLICABLE,
    HANDLED;

    private static final EntryList $ENTRIES = new ArrayEntryList(values());
}
