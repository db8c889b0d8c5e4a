// Stand-in for Media3's WebvttCueParser.
package webvtt;

import android.text.Layout;

public final class CueParser {
    public static final java.util.regex.Pattern CUE_HEADER = java.util.regex.Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    /** Reads the cue settings ("name:value" words) the cue carries: its text alignment. */
    public static void parseSettings(String settings, CueBuilder builder) {
        for (String setting : settings.trim().split("\\s+")) {
            switch (setting) {
                case "align:start": case "align:left": builder.textAlignment = Layout.Alignment.ALIGN_NORMAL; break;
                case "align:center": case "align:middle": builder.textAlignment = Layout.Alignment.ALIGN_CENTER; break;
                case "align:end": case "align:right": builder.textAlignment = Layout.Alignment.ALIGN_OPPOSITE; break;
                default: break;
            }
        }
    }

    /** The cue text without its tags (b, i, u, c, v, lang, ruby, timestamps), with the character references resolved. */
    public static CharSequence parseText(String id, String markup, java.util.List styles) {
        return markup.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&nbsp;", "\u00a0").replace("&lrm;", "\u200e").replace("&rlm;", "\u200f").replace("&amp;", "&");
    }
}
