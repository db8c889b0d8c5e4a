// Stand-in for androidx.core.content.res.ResourcesCompat.ColorStateListCacheKey (obfuscated name).
package x0;

public final class ResourcesThemeKey {
    public final android.content.res.Resources resources;
    public final android.content.res.Resources.Theme theme;

    public ResourcesThemeKey(android.content.res.Resources resources, android.content.res.Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcesThemeKey && resources.equals(((ResourcesThemeKey) o).resources)
                && java.util.Objects.equals(theme, ((ResourcesThemeKey) o).theme);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(resources, theme);
    }
}
