// Stand-in for kotlin.collections.SetsKt (descriptive name).
package collections;

import java.util.Set;

public final class ArraySets {
    private ArraySets() {}

    public static <T> Set<T> of(T... elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    public static Set setOf(String[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
