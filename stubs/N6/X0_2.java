// Stand-in for mobile_scanner's barcode-to-map conversion (obfuscated name).
package N6;

public final class X0_2 {
    public static java.util.Map b(h8.g_2 barcode) {
        java.util.HashMap map = new java.util.HashMap();
        map.put("rawValue", barcode.a.l());
        return map;
    }
}
