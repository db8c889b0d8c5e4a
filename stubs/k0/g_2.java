// Stand-in for a class of AndroidX CameraX (obfuscated name).
package k0;

public class g_2 implements E0.c_2 {
    public g_2(String mime, app.dispatch.d1_2 timebase, e0.g0_2 videoSpec, android.util.Size size, H.H_2 config, android.util.Range frameRate) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
