// Stand-in for kotlin.collections.CollectionsKt.listOf (descriptive name).
package collections;

import java.util.List;

public final class ListFactory {
    private ListFactory() {}

    public static <T> List<T> listOf(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }
}
