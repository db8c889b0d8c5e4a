// Stand-in for kotlin.collections.CollectionsKt.first (descriptive name).
package collections;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> T first(Iterable<T> items) {
        return kotlin.collections.CollectionsKt.first(items);
    }
}
