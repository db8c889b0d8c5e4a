package app.journal;

// Switch table mapping DeliveryAction ordinals to case labels.
public abstract class DeliveryActionMaps {
    public static final int[] $SwitchMap$app$journal$DeliveryAction;

    static {
        // Labels start at 1 because 0 marks an unmapped slot.
        int[] iArr = new int[DeliveryAction.values().length];
        iArr[DeliveryAction.PRESENT.ordinal()] = 1;
        iArr[DeliveryAction.CANCEL.ordinal()] = 2;
        iArr[DeliveryAction.RECORD_ONLY.ordinal()] = 3;
        $SwitchMap$app$journal$DeliveryAction = iArr;
    }
}
