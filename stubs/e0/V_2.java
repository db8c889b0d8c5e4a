// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class V_2 {
    public V_2(C.d_2 session, int kind) {
    }
}
