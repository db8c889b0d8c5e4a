// Stand-in for a class of the Kotlin stdlib / kotlinx.coroutines (obfuscated name).
package ma;

public class j {
    /** distinct. */
    public static java.util.List G(Iterable source) {
        return kotlin.collections.CollectionsKt.distinct(source);
    }

    /** toMutableSet. */
    public static java.util.Set N(Iterable source) {
        return kotlin.collections.CollectionsKt.toMutableSet(source);
    }

    /** toCollection. */
    public static java.util.Collection I(Iterable source, java.util.Collection destination) {
        return kotlin.collections.CollectionsKt.toCollection(source, destination);
    }

    /** toSet. */
    public static java.util.Set O(Iterable source) {
        return kotlin.collections.CollectionsKt.toSet(source);
    }

    /** contains. */
    public static boolean p(Iterable source, Object element) {
        return kotlin.collections.CollectionsKt.contains(source, element);
    }

    /** intersect. */
    public static java.util.Set v(Iterable source, Iterable other) {
        return kotlin.collections.CollectionsKt.intersect(source, other);
    }
}
