/*
 * Holds one static int table that is built when the class initializes. Switch code indexes it by
 * InteractionOutcome ordinal to find its case label.
 */
package app.journal;

// Switch table mapping InteractionOutcome ordinals to case labels.
public abstract class OutcomeOrdinalMap {
    public static final int[] $SwitchMap$app$journal$InteractionOutcome;

    static {
        // The table is sized from values(), so every ordinal has a slot. A constant that is not
        // assigned below keeps 0.
        int[] iArr = new int[InteractionOutcome.values().length];
        // Each assignment catches NoSuchFieldError separately. If a constant is absent at runtime,
        // only its slot stays 0 and class initialization still completes.
        try {
            iArr[InteractionOutcome.TRACKED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[InteractionOutcome.COMPATIBILITY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[InteractionOutcome.UNTRACKED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            iArr[InteractionOutcome.REJECTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$journal$InteractionOutcome = iArr;
    }
}
