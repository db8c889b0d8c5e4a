/*
 * Fills, once at class initialization, an array indexed by ProcessType ordinal with case numbers 1
 * to 4 for MAIN, PUSH, OTHER and UNKNOWN; a constant missing at run time raises NoSuchFieldError,
 * which is caught so that its slot stays 0.
 */
package app.startup;

/**
 * Switch table that maps each {@link ProcessType} constant to its case number.
 */
public abstract class ProcessTypeMap {
    public static final int[] $SwitchMap$app$startup$ProcessType;

    static {
        int[] map = new int[ProcessType.values().length];
        try {
            map[ProcessType.MAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProcessType.PUSH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProcessType.OTHER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[ProcessType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$startup$ProcessType = map;
    }
}
