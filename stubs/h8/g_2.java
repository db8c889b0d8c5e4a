// Stand-in for com.google.mlkit.vision.barcode.common.Barcode (obfuscated name).
package h8;

public class g_2 {
    public BarcodeSource a;
    public android.graphics.Point[] c;
}
