// Stand-in for AppCompat's Api28Impl typeface-weight helper (descriptive name), handing on to Typeface.create.
package app.typeface;

import android.graphics.Typeface;

public final class TypefaceWeights {
    private TypefaceWeights() {}

    public static Typeface create(Typeface family, int weight, boolean italic) {
        return Typeface.create(family, weight, italic);
    }
}
