// Stand-in for Media3's Cue.Builder.
package text;

public class CaptionLine {
    public CharSequence text;
    public android.text.Layout.Alignment textAlignment;

    /**
     * Copies only text and alignment, unlike Media3's full Cue.
     */
    public CaptionLine build() {
        CaptionLine cue = new CaptionLine();
        cue.text = text;
        cue.textAlignment = textAlignment;
        return cue;
    }
}
