// Stand-in for kotlin.collections.EmptyMap (descriptive name).
package collections;

import java.util.Map;

public final class EmptyMaps {
    public static final Map EMPTY = kotlin.collections.MapsKt.emptyMap();

    private EmptyMaps() {}
}
