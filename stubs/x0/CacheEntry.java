// Stand-in for androidx.core.content.res.ResourcesCompat.ColorStateListCacheEntry (obfuscated name).
package x0;

public final class CacheEntry {
    public final android.content.res.ColorStateList colorStateList;
    public final android.content.res.Configuration configuration;
    public final int themeHash;

    public CacheEntry(android.content.res.ColorStateList colorStateList, android.content.res.Configuration configuration, android.content.res.Resources.Theme theme) {
        this.colorStateList = colorStateList;
        this.configuration = configuration;
        this.themeHash = theme == null ? 0 : theme.hashCode();
    }
}
