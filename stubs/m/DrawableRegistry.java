// Stand-in for androidx.appcompat.widget.ResourceManagerInternal (obfuscated name).
package m;

public final class DrawableRegistry {
    private static final DrawableRegistry INSTANCE = new DrawableRegistry();

    public static DrawableRegistry get() {
        return INSTANCE;
    }

    /** getTintList(context, resId). */
    public android.content.res.ColorStateList f(android.content.Context context, int id) {
        // Resolves id as a color, not AppCompat's drawable tint.
        return context.getColorStateList(id);
    }

    public android.graphics.drawable.Drawable load(android.content.Context context, int id) {
        return context.getDrawable(id);
    }
}
