// Stand-in for a class of AndroidX CameraX (obfuscated name).
package h0;

public class i_2 {
    public i_2(h0.j stream) {
    }
}
