/*
 * Kinds of incumbent a ReplacementHandoff records, each with a lowercase wire string matching its
 * name.
 */
package app.journal;

public enum TrackingKind {
    TRACKED("tracked"),
    COMPATIBILITY("compatibility"),
    UNTRACKED("untracked"),
    ABSENT("absent");

    private static final sa.a_2 ENTRIES = new sa.b_2(values());
    private final String wireValue;

    TrackingKind(String wireValue) {
        this.wireValue = wireValue;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
