/*
 * Three storage tiers, each holding a lowerCamel string returned by getWireValue; for example,
 * SESSION_ALIAS gives "sessionAlias".
 */
package app.notification;

public enum StorageTier {
    STABLE_BUSINESS("stableBusiness"),
    SESSION_ALIAS("sessionAlias"),
    EPHEMERAL("ephemeral");

    private final String wireValue;

    private StorageTier(String str) {
        this.wireValue = str;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
