// Stand-in for a class of the mPaaS (Alipay) SDK (renamed here HeaderMap).
package maps;

public class HeaderMap extends java.util.LinkedHashMap {
    public HeaderMap(int initialCapacity, float loadFactor, boolean accessOrder, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
