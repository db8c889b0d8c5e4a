/*
 * Maps enum ordinals to the case numbers that switches use. TrackingVerdict TRACKED, UNTRACKED and
 * INVALID become 1, 2 and 3. NotificationResponse CLICKED and DISMISSED become 1 and 2. Each
 * assignment has its own NoSuchFieldError guard, so a constant missing at run time leaves its
 * entry at 0, like any unlisted ordinal.
 */
package app.journal;

public abstract class NotificationEnumMaps {

    public static final int[] $SwitchMap$app$journal$TrackingStatus;

    public static final int[] $SwitchMap$app$journal$NotificationInteraction;

    static {
        int[] trackingMap = new int[TrackingVerdict.values().length];
        try {
            trackingMap[TrackingVerdict.TRACKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            trackingMap[TrackingVerdict.UNTRACKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            trackingMap[TrackingVerdict.INVALID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$journal$TrackingStatus = trackingMap;
        int[] interactionMap = new int[NotificationResponse.values().length];
        try {
            interactionMap[NotificationResponse.CLICKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            interactionMap[NotificationResponse.DISMISSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$journal$NotificationInteraction = interactionMap;
    }
}
