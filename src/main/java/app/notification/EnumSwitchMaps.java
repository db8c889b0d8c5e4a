/*
 * Static lookup tables that turn enum ordinals into small case numbers for switch statements over
 * EventKind and DeliveryAction. Each array is sized to its enum's values() and indexed by ordinal.
 */
package app.notification;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$app$notification$EventKind;
    public static final int[] $SwitchMap$app$notification$DeliveryDecision;

    // Constants missing at runtime are skipped.
    static {
        int[] eventKinds = new int[EventKind.values().length];
        try {
            // MESSAGE, CALL_OUTCOME and INCOMING_CALL map to 1, 2 and 3; any other constant keeps
            // the array default 0.
            eventKinds[EventKind.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventKinds[EventKind.CALL_OUTCOME.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            eventKinds[EventKind.INCOMING_CALL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$notification$EventKind = eventKinds;
        // Built from DeliveryAction ordinals: DELIVER, RETRY and DROP map to 1, 2 and 3.
        int[] decisions = new int[DeliveryAction.values().length];
        try {
            decisions[DeliveryAction.DELIVER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            decisions[DeliveryAction.RETRY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            decisions[DeliveryAction.DROP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$notification$DeliveryDecision = decisions;
    }
}
