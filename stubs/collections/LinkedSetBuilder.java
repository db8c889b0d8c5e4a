// Stand-in for kotlin.collections.SetsKt.plus (descriptive name).
package collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LinkedSetBuilder {
    private LinkedSetBuilder() {}

    public static <T> LinkedHashSet<T> withExtra(T element, Set<T> set) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        result.add(element);
        return result;
    }
}
