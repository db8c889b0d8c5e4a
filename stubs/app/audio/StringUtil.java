// Stand-in for a class of Media3/ExoPlayer (renamed here StringUtil).
package app.audio;

public class StringUtil {
    /** message followed by the value. */
    public static String format(int value, String message) {
        return message + value;
    }
}
