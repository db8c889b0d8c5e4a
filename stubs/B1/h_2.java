// Stand-in for a class of AndroidX CameraX (obfuscated name).
package B1;

public class h_2 {
    public h_2(o6.h_2 store, java.util.HashMap metricsBySource, com.google.firebase.messaging.s_2 builder, int kind) {
    }

    public h_2(C.d_2 session, H.Q0_2 request, l0.c_2 config, int kind) {
    }
}
