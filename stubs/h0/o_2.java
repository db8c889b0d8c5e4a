// Stand-in for a class of AndroidX CameraX (obfuscated name).
package h0;

public class o_2 {
    public h0.j g;
}
