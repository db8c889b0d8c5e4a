// Stand-in for kotlin.collections.CollectionsKt.contains (descriptive name).
package collections;

import java.util.Set;

public final class CollectionEdges {
    private CollectionEdges() {}

    public static boolean contains(Set set, Object element) {
        return set.contains(element);
    }
}
