package app.journal;

// Ordinal lookup tables for switches over StoreScope and TrackingState.
public abstract class ScopeSwitchMaps {
    public static final int[] $SwitchMap$push$StoreScope;
    public static final int[] $SwitchMap$push$TrackingState;

    static {
        // Each constant is set in its own try. A constant missing at run time leaves only its slot
        // at 0, and the others still map.
        int[] scopeOrdinals = new int[StoreScope.values().length];
        try {
            scopeOrdinals[StoreScope.REGISTRY_OWNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            scopeOrdinals[StoreScope.REGISTRY_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            scopeOrdinals[StoreScope.JOURNAL_OWNER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$push$StoreScope = scopeOrdinals;
        // This second table is filled the same way and is independent of the scope table above.
        int[] stateOrdinals = new int[TrackingState.values().length];
        try {
            stateOrdinals[TrackingState.TRACKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[TrackingState.STAGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[TrackingState.COMPATIBILITY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            stateOrdinals[TrackingState.LEGACY_COMPATIBILITY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$push$TrackingState = stateOrdinals;
    }
}
