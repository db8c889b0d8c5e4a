// Stand-in for kotlin.collections.MapsKt.toMutableMap (descriptive name).
package collections;

import java.util.Map;

public final class MapBuilder {
    private MapBuilder() {}

    public static Map toMutableMap(Map map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }
}
