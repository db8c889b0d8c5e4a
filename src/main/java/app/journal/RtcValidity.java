/*
 * Three-way RTC validity, held as a payload classification's disposition.
 */
package app.journal;

import enums.EnumValueArray;
import enums.EnumValueList;

public enum RtcValidity {
    NOT_RTC,
    INVALID_RTC,
    VALID_RTC;

    private static final EnumValueList $ENTRIES = new EnumValueArray(values());
}
