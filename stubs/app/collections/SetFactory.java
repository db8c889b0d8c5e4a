// Stand-in for kotlin.collections.SetsKt.setOf (descriptive name).
package app.collections;

import java.util.Set;

public final class SetFactory {
    private SetFactory() {}

    public static Set<String> setOf(String[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
