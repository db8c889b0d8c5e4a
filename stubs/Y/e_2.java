// Stand-in for a class of AndroidX CameraX (obfuscated name).
package Y;

public class e_2 {
    public X.f_2.Target a;
    public boolean f;
}
