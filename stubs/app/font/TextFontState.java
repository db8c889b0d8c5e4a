// Stand-in for AppCompat's text-helper font state (descriptive name).
package app.font;

import android.graphics.Typeface;

public class TextFontState {
    public boolean active;
    public Typeface typeface;
    public int style;
}
