// Stand-in for mobile_scanner's bitmap-delivery coroutine block (obfuscated name).
package F9;

public class l_2 {
    public final Aa.s_2 bitmapRef;
    public final H.I0_2 imageProxy;
    public final n_2 scanner;
    public final java.util.ArrayList barcodeMaps;

    public l_2(Aa.s_2 bitmapRef, H.I0_2 imageProxy, n_2 scanner, java.util.ArrayList barcodeMaps, Object continuation) {
        this.bitmapRef = bitmapRef;
        this.imageProxy = imageProxy;
        this.scanner = scanner;
        this.barcodeMaps = barcodeMaps;
    }
}
