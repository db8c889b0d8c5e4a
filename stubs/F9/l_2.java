// Stand-in for mobile_scanner's bitmap-delivery coroutine block (obfuscated name).
package F9;

public class l_2 {
    public l_2(Aa.s_2 bitmapRef, H.I0_2 imageProxy, n_2 scanner, java.util.ArrayList barcodeMaps, Object continuation) {
    }
}
