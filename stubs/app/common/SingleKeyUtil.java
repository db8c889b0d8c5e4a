// Stand-in for kotlin.collections.CollectionsKt.listOf(element) (obfuscated name).
package app.common;

public final class SingleKeyUtil {
    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static java.util.List singletonList(Object element) {
        return java.util.Collections.singletonList(element);
    }
}
