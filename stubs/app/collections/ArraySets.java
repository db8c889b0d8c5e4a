// Stand-in for kotlin.collections.SetsKt.setOf (descriptive name).
package app.collections;

import java.util.Set;

public final class ArraySets {
    private ArraySets() {}

    public static Set of(String[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
