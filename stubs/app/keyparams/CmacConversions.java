// Stand-in for a class of Google Tink (renamed here CmacConversions).
package app.keyparams;

public class CmacConversions {
    public static Variant toVariant(app.protos.KeyTemplate template) {
        throw new UnsupportedOperationException();
    }
}
