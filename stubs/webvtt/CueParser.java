// Stand-in for Media3's WebvttCueParser.
package webvtt;

public final class CueParser {
    public static final java.util.regex.Pattern CUE_HEADER = java.util.regex.Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    public static void parseSettings(String settings, CueBuilder builder) {
    }

    public static CharSequence parseText(String id, String markup, java.util.List styles) {
        return markup;
    }
}
