// Stand-in for a class of AndroidX CameraX (obfuscated name).
package m;

public class q1_2 implements E0.c_2 {
    /** AudioEncoderConfig builder fields: b mime, c profile, d timebase, e bitrate, f audio source, g sample rate, h channels. */
    public String b;
    public int c;
    public N.d1_2 d;
    public int e;
    public int f;
    public int g;
    public int h;

    public q1_2(int kind) {
    }

    /** build. */
    public Object f() {
        return new Object[] {b, c, d, e, f, g, h};
    }

    public q1_2(android.content.Context context, X2.b_2 configuration, com.google.firebase.messaging.s_2 taskExecutor, Y2.e_2 processor, androidx.work.impl.WorkDatabase database, f3.p_2 workSpec, java.util.ArrayList tags) {
    }

    public q1_2(String mime, app.dispatch.d1_2 timebase, e0.g0_2 videoSpec, android.util.Size size, app.dispatch.k_2 profile, H.H_2 config, android.util.Range frameRate) {
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
