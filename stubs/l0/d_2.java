// Stand-in for a class of AndroidX CameraX (obfuscated name).
package l0;

public class d_2 {
    public static final d_2 d = new d_2();
    public static final d_2 f = new d_2();
}
