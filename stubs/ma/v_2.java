// Stand-in for kotlin.collections.MapsKt (obfuscated name).
package ma;

import java.util.Collections;
import java.util.Map;

public final class v_2 {
    private v_2() {}

    public static Map b(la.i_2 pair) {
        return Collections.singletonMap(pair.a, pair.b);
    }

    /** mapCapacity. */
    public static int a(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    /** mapOf(vararg pairs). */
    public static Map c(la.i_2... pairs) {
        // No pairs: Kotlin gives emptyMap.
        java.util.LinkedHashMap map = new java.util.LinkedHashMap(a(pairs.length));
        for (la.i_2 pair : pairs) {
            map.put(pair.a, pair.b);
        }
        return map;
    }

    /** toMap(pairs). */
    public static Map h(Iterable pairs) {
        // Kotlin gives emptyMap or singletonMap for under two pairs.
        java.util.LinkedHashMap map = new java.util.LinkedHashMap();
        for (Object pair : pairs) {
            map.put(((la.i_2) pair).a, ((la.i_2) pair).b);
        }
        return map;
    }
}
