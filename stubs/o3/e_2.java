// Stand-in for fastjson's JSONObject (obfuscated name): f the map, u getIntValue, v getJSONArray.
package o3;

import java.util.LinkedHashMap;
import java.util.Map;

public class e_2 {
    public final Map<String, Object> f = new LinkedHashMap<>();

    public int u(String key) {
        Object v = f.get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString());
    }

    public b_2 v(String key) {
        return (b_2) f.get(key);
    }
}
