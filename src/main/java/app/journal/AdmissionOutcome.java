/*
 * Lists the outcomes of admitting a native notification. Each constant carries a fixed string form
 * that getWireValue returns, and this string is separate from the constant's name.
 */
package app.journal;

import sa.a_2;
import sa.b_2;

public enum AdmissionOutcome {
    QUEUED("queued"),
    IN_FLIGHT("inFlight"),
    DUPLICATE("duplicate"),
    EXPIRED("expired"),
    STALE_OWNER("staleOwner"),
    RETRYABLE("retryable"),
    UNTRACKED("untracked");

    private static final a_2 ENTRIES = new b_2(values());
    private final String wireValue;

    AdmissionOutcome(String str) {
        this.wireValue = str;
    }

    /**
     * Returns the string given at construction, such as "inFlight" for IN_FLIGHT, rather than
     * name(), which would give "IN_FLIGHT".
     */
    public final String getWireValue() {
        return this.wireValue;
    }
}
