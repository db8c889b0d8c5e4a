/*
 * Lists the kinds of teardown. Each constant carries a fixed string form that getWireValue
 * returns, separate from the constant's name.
 */
package app.journal;

import sa.a_2;
import sa.b_2;

public enum TeardownKind {
    REGISTRY_OWNER("registryOwner"),
    REGISTRY_ALL("registryAll"),
    JOURNAL_OWNER("journalOwner");

    private static final a_2 ENTRIES = new b_2(values());
    private final String wireValue;

    TeardownKind(String str) {
        this.wireValue = str;
    }

    /**
     * Returns the string given at construction, such as "registryAll" for REGISTRY_ALL.
     */
    public final String getWireValue() {
        return this.wireValue;
    }
}
