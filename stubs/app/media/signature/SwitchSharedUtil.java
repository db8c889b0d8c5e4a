// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here SwitchSharedUtil).
package app.media.signature;

public class SwitchSharedUtil {
    public static java.util.Observable switchObservable;

    /** A grayscale switch value; a value that cannot be read gives defaultValue. */
    public static boolean isEnableDefaultWhenException(String utdid, String grayscale, boolean defaultValue) {
        if (grayscale == null || grayscale.isEmpty()) {
            return defaultValue;
        }
        return isGrayscaleHit(utdid, grayscale, defaultValue);
    }

    /** A grayscale value "a-b" hits when the device bucket (0-999) is in [a, b]; a plain number n hits below n. */
    public static boolean isGrayscaleHit(String utdid, String grayscale, boolean defaultValue) {
        try {
            int bucket = Math.abs((utdid == null ? "" : utdid).hashCode() % 1000);
            int dash = grayscale.indexOf('-');
            if (dash > 0) {
                return bucket >= Integer.parseInt(grayscale.substring(0, dash).trim()) && bucket <= Integer.parseInt(grayscale.substring(dash + 1).trim());
            }
            return bucket < Integer.parseInt(grayscale.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean isSwitchOn(String key, String value, boolean defaultValue) {
        return value == null ? defaultValue : "T".equals(value);
    }

    public static void load() {
    }
}
