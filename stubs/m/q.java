// Stand-in for AppCompat's AppCompatDrawableManager (obfuscated name m.q): a = the resource manager.
package m;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class q {
    private static final q INSTANCE = new q();
    public final DrawableRegistry a = DrawableRegistry.get();

    public static q a() {
        return INSTANCE;
    }

    /** tintDrawable(drawable, tint, state). */
    public static void d(Drawable drawable, d1_2 tint, int[] state) {
        // AppCompat sets a color filter here; this stub uses setTint and setTintMode.
        if (tint.b || tint.a) {
            ColorStateList list = tint.b ? (ColorStateList) tint.c : null;
            if (list != null) drawable.setTint(list.getColorForState(state, list.getDefaultColor()));
            if (tint.a) drawable.setTintMode((android.graphics.PorterDuff.Mode) tint.d);
        } else {
            drawable.clearColorFilter();
        }
    }
}
