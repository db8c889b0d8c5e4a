// Stand-in for Media3's WebvttCueParser.WebvttCueInfoBuilder.
package webvtt;

public class CueBuilder {
    public CharSequence text;

    public text.CaptionLine build() {
        text.CaptionLine line = new text.CaptionLine();
        line.text = text;
        return line;
    }
}
