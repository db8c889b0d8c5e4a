/*
 * Resolves a color state list for a resource id. It first checks a shared cache keyed by resources
 * and theme, then parses the XML resource itself and caches the result, and otherwise leaves the
 * work to the framework. Cache reads and writes happen in two separate sections guarded by the
 * same lock, and parsing runs outside the lock. Drawable loading is passed straight to
 * DrawableRegistry.
 */
package app.common;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

import m.DrawableRegistry;
import x0.CacheEntry;
import x0.ColorStateListCache;
import x0.ColorStateListParser;
import x0.ResourcesThemeKey;

public abstract class ColorStateListLoader {

  public static ColorStateList loadColorStateList(Context context, int colorCSLId) {
    Resources resources = context.getResources();
    Resources.Theme theme = context.getTheme();
    ResourcesThemeKey key = new ResourcesThemeKey(resources, theme);
    // The cache is shared across threads, so lookup and stale-entry removal both happen under the
    // cache lock.
    synchronized (ColorStateListCache.lock) {
      SparseArray<CacheEntry> entries = (SparseArray<CacheEntry>) ColorStateListCache.cache.get(key);
      ColorStateList csl = null;
      if (entries != null && entries.size() > 0) {
        CacheEntry entry = entries.get(colorCSLId);
        if (entry != null) {
          // An entry counts only if it was made under an equal configuration and the same theme
          // hash; a null theme matches only a stored hash of 0.
          if (entry.configuration.equals(resources.getConfiguration())
              && ((theme == null && entry.themeHash == 0)
                  || (theme != null && entry.themeHash == theme.hashCode()))) {
            csl = entry.colorStateList;
          } else {
            // A mismatched entry is dropped so the fresh parse below can replace it.
            entries.remove(colorCSLId);
          }
        }
      }
      if (csl != null) {
        return csl;
      }
    }
    // Each thread reuses one TypedValue instead of allocating a new one per call.
    ThreadLocal<TypedValue> holder = ColorStateListCache.typedValueCache;
    TypedValue value = holder.get();
    if (value == null) {
      value = new TypedValue();
      holder.set(value);
    }
    resources.getValue(colorCSLId, value, true);
    // Plain color values skip XML parsing and go straight to the framework at the final return.
    if (value.type < TypedValue.TYPE_FIRST_COLOR_INT
        || value.type > TypedValue.TYPE_LAST_COLOR_INT) {
      ColorStateList resolved = null;
      XmlResourceParser parser = resources.getXml(colorCSLId);
      try {
        resolved = ColorStateListParser.parse(resources, parser, theme);
      } catch (Exception e) {
        // A parse failure is only logged; resolved stays null and the framework call below handles
        // the id.
        Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
      }
      if (resolved != null) {
        synchronized (ColorStateListCache.lock) {
          WeakHashMap cache = ColorStateListCache.cache;
          // The entry array is fetched again because the lock was released during parsing and
          // another thread may have created it meanwhile.
          SparseArray<CacheEntry> entries = (SparseArray<CacheEntry>) cache.get(key);
          if (entries == null) {
            entries = new SparseArray<>();
            cache.put(key, entries);
          }
          entries.append(colorCSLId,
              new CacheEntry(resolved, key.resources.getConfiguration(), theme));
        }
        return resolved;
      }
      return resources.getColorStateList(colorCSLId, theme);
    }
    return resources.getColorStateList(colorCSLId, theme);
  }

  public static Drawable loadDrawable(Context context, int theDrawable) {
    return DrawableRegistry.get().load(context, theDrawable);
  }
}
