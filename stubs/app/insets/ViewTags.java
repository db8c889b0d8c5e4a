// Stand-in for androidx.core.view.ViewCompat's static view map (obfuscated name).
package app.insets;

import java.util.WeakHashMap;

public final class ViewTags {
    public static WeakHashMap viewMap = new WeakHashMap();
}
