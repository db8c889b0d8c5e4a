// Stand-in for Media3's WebvttCueParser.WebvttCueInfoBuilder.
package webvtt;

public class CueBuilder {
    public CharSequence text;
    public android.text.Layout.Alignment textAlignment;

    /**
     * Copies only text and alignment, unlike Media3.
     */
    public text.CaptionLine build() {
        text.CaptionLine line = new text.CaptionLine();
        line.text = text;
        line.textAlignment = textAlignment;
        return line;
    }
}
