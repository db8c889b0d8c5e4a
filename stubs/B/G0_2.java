// Stand-in for a CameraX state holder (obfuscated name).
package B;

public class G0_2 {
    public final Lookup a = new Lookup();

    public static class Lookup {
        public final java.util.Map<Object, Object> values = new java.util.HashMap<>();

        public Object d(Object key) {
            return values.get(key);
        }
    }
}
