// Stand-in for androidx.camera.core.ImageCaptureException-like failure with a code (obfuscated name).
package H;

public class i0 extends Exception {
    public final int a;

    public i0(int code, String message) {
        super(message);
        this.a = code;
    }
}
