// Stand-in for androidx.core.content.res.ResourcesCompat's static caches (obfuscated name).
package x0;

public final class ColorStateListCache {
    public static final Object lock = new Object();
    public static final java.util.WeakHashMap cache = new java.util.WeakHashMap();
    public static final ThreadLocal<android.util.TypedValue> typedValueCache = new ThreadLocal<>();
}
