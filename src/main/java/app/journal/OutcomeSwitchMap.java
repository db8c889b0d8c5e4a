/*
 * Builds, once at class load, an array indexed by InteractionOutcome ordinal that maps TRACKED,
 * COMPATIBILITY, UNTRACKED and REJECTED to 1 through 4; any other slot stays 0.
 */
package app.journal;

// Ordinal lookup table for switches over DismissOutcome.
public abstract class OutcomeSwitchMap {
    public static final int[] $SwitchMap$push$DismissOutcome;

    static {
        int[] ordinals = new int[InteractionOutcome.values().length];
        // Each store is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            ordinals[InteractionOutcome.TRACKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InteractionOutcome.COMPATIBILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InteractionOutcome.UNTRACKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[InteractionOutcome.REJECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$push$DismissOutcome = ordinals;
    }
}
