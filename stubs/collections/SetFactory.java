// Stand-in for kotlin.collections.SetsKt.setOf (descriptive name).
package collections;

import java.util.Set;

public final class SetFactory {
    private SetFactory() {}

    public static Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
