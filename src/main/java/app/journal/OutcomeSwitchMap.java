package app.journal;

// Ordinal lookup table for switches over DismissOutcome.
public abstract class OutcomeSwitchMap {
    public static final int[] $SwitchMap$push$DismissOutcome;

    static {
        // Each constant is set in its own try. A constant missing at run time leaves only its slot
        // at 0, and the others still map.
        int[] ordinals = new int[DismissOutcome.values().length];
        try {
            ordinals[DismissOutcome.TRACKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DismissOutcome.COMPATIBILITY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DismissOutcome.UNTRACKED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[DismissOutcome.REJECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$push$DismissOutcome = ordinals;
    }
}
