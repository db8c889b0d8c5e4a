// Stand-in for AppCompat's R.styleable holder (obfuscated name h.a_2): z = ViewBackgroundHelper's attributes.
package h;

public final class a_2 {
    public static final int[] z = {android.R.attr.background, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode};

    private a_2() {}
}
