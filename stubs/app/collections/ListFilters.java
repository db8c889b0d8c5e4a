// Stand-in for kotlin.collections.CollectionsKt.removeAll(List, Function1) (descriptive name).
package app.collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFilters {
    private ListFilters() {}

    public static boolean removeMatching(List list, Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }
}
