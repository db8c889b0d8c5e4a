/*
 * Four recovery scopes, each holding the text used on the wire, which getWireValue returns.
 */
package app.journal;

import enums.EnumValueArray;
import enums.EnumValueList;

public enum RecoveryScope {
    STAGED("staged"),
    TRACKED("tracked"),
    COMPATIBILITY("compatibility"),
    /**
     * The wire text differs from the constant name, e.g. legacyCompatibility.
     */
    LEGACY_COMPATIBILITY("legacyCompatibility");

    private static final EnumValueList $ENTRIES = new EnumValueArray(values());
    private final String wireValue;

    RecoveryScope(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
