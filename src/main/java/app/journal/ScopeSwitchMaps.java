/*
 * Builds two ordinal lookup arrays at class load. One is indexed by TeardownKind ordinal and maps
 * REGISTRY_OWNER, REGISTRY_ALL and JOURNAL_OWNER to 1 through 3; the other is indexed by
 * RecoveryScope ordinal and maps TRACKED, STAGED, COMPATIBILITY and LEGACY_COMPATIBILITY to 1
 * through 4. Unlisted constants keep 0, and a constant missing at run time also leaves its slot at
 * 0 because the NoSuchFieldError is caught.
 */
package app.journal;

// Ordinal lookup tables for switches over StoreScope and TrackingState.
public abstract class ScopeSwitchMaps {
    public static final int[] $SwitchMap$push$StoreScope;
    public static final int[] $SwitchMap$push$TrackingState;

    static {
        // The array length follows TeardownKind.values(), so every ordinal of that enum indexes
        // within bounds.
        int[] scopeOrdinals = new int[TeardownKind.values().length];
        try {
            scopeOrdinals[TeardownKind.REGISTRY_OWNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scopeOrdinals[TeardownKind.REGISTRY_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scopeOrdinals[TeardownKind.JOURNAL_OWNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$push$StoreScope = scopeOrdinals;
        int[] stateOrdinals = new int[RecoveryScope.values().length];
        try {
            stateOrdinals[RecoveryScope.TRACKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[RecoveryScope.STAGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[RecoveryScope.COMPATIBILITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[RecoveryScope.LEGACY_COMPATIBILITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$push$TrackingState = stateOrdinals;
    }
}
