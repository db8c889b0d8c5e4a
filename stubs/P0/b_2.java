// Stand-in for a class of Firebase (obfuscated name).
package P0;

public class b_2 {
    private final java.util.Map map = new java.util.LinkedHashMap();

    public java.util.Map a() {
        return java.util.Collections.unmodifiableMap(new java.util.LinkedHashMap(map));
    }

    public void c(d_2 key) {
        map.remove(key);
    }

    public void d(d_2 key, Object value) {
        map.put(key, value);
    }

    public void e(d_2 key, Object value) {
        map.put(key, value);
    }
}
