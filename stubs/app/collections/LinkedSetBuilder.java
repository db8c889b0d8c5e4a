// Stand-in for kotlin.collections.SetsKt.plus / setOf (descriptive name).
package app.collections;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LinkedSetBuilder {
    private LinkedSetBuilder() {}

    public static <T> LinkedHashSet<T> plus(T element, Set<T> set) {
        LinkedHashSet<T> result = new LinkedHashSet<>(set);
        result.add(element);
        return result;
    }

    public static Set<String> of(String element) {
        return kotlin.collections.SetsKt.setOf(element);
    }
}
