// Stand-in for Media3's Cue (obfuscated name).
package d1;

public class b_2 {
    /**
     * Keeps none of its arguments, whereas Media3's Cue stores each one in a field.
     */
    public b_2(CharSequence text, android.text.Layout.Alignment textAlignment, android.text.Layout.Alignment multiRowAlignment,
            android.graphics.Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
            int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet, int windowColor,
            int verticalType, float shearDegrees, int zIndex) {
    }
}
