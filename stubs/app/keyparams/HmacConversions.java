// Stand-in for a class of Google Tink (renamed here HmacConversions).
package app.keyparams;

public class HmacConversions {
    public static Variant toVariant(app.protos.KeyTemplate template) {
        throw new UnsupportedOperationException();
    }

    public static Object toHashType(Object hash) {
        throw new UnsupportedOperationException();
    }
}
