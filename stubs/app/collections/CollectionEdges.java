// Stand-in for kotlin.collections.CollectionsKt.firstOrNull (descriptive name).
package app.collections;

import java.util.List;

public final class CollectionEdges {
    private CollectionEdges() {}

    public static <T> T firstOrNull(List<T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
