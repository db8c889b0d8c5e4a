/*
 * Stateless helpers for validating decoded JSON objects and numbers. They check an object's exact
 * key set, read a field as a String or Long (null when the type differs), test a timestamp against
 * a clock-skew window and produce random hex from NotificationJournal.secureRandom.
 */
package app.notification;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

public final class JsonFields {

    /**
     * Equal sizes plus every key being in the set means the two key sets are identical, because
     * JSON object keys are unique; an empty object matches only an empty set.
     */
    public static final boolean hasExactKeys(JSONObject jsonObject, Set set) {
        JsonFields co = NotificationJournal.jsonHelper;
        if (jsonObject.length() == set.size()) {
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                if (!set.contains(keys.next())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static final String optStringOrNull(JSONObject jsonObject, String key) {
        JsonFields co = NotificationJournal.jsonHelper;
        // A missing key and a present value of any non-String type both give null, so a number
        // stored where text is expected is rejected rather than converted.
        Object value = jsonObject.opt(key);
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    /** Accepts positive timestamps from one day before {@code nowMs} up to five minutes after it. */
    public static final boolean isWithinClockSkew(long timestampMs, long nowMs) {
        JsonFields co = NotificationJournal.jsonHelper;
        long maxAgeMs = 86400000;
        long value = timestampMs;
        // The clamps stop nowMs ± window from overflowing near the long limits. Example: nowMs =
        // 100000000 accepts 13600000 through 100300000. Zero and negative timestamps always fail.
        return value > 0 && value >= (nowMs < Long.MIN_VALUE + maxAgeMs ? Long.MIN_VALUE : nowMs - maxAgeMs) && value <= (nowMs > Long.MAX_VALUE - 300000L ? Long.MAX_VALUE : nowMs + 300000L);
    }

    /** True for values from -1073741823 up to -1. */
    public static boolean isNegativeInRange(int value) {
        return value < 0 && value >= -1073741823;
    }

    /** n random bytes from NotificationJournal.secureRandom as 2n lowercase hex characters. */
    public static String secureRandomHex(int n) {
        byte[] bytes = new byte[n];
        NotificationJournal.secureRandom.nextBytes(bytes);
        StringBuilder hex = new StringBuilder(2 * n);
        for (byte b : bytes) {
            // Masking with 0xff prevents sign extension: byte -1 prints as ff rather than
            // ffffffff, so each byte yields exactly two characters; n = 0 returns an empty string.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static Long optLongOrNull(JSONObject jsonObject, String key) {
        Object value = jsonObject.opt(key);
        // Only Integer and Long are accepted; a Double such as 5.0 or a numeric string gives null,
        // so fractional or quoted numbers never pass as ids.
        if (value instanceof Integer) {
            return Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Long) {
            return (Long) value;
        }
        return null;
    }

}
