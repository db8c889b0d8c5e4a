// Stand-in for androidx.collection.SimpleArrayMap (descriptive name maps.HmacParams).
package maps;

import java.util.HashMap;

public class HmacParams extends HashMap<Object, Object> {
    public HmacParams(int capacity) {
        super(Math.max(capacity, 1));
    }
}
