// Stand-in for androidx.collection.ArrayMap (obfuscated name).
package p0;

public class e_2 extends java.util.HashMap<Object, Object> {
    public e_2(int capacity) {
        super();
    }
}
