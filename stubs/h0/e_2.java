// Stand-in for a class of AndroidX CameraX (obfuscated name).
package h0;

public class e_2 {
    public Enum g;
    public java.util.concurrent.Executor j;
    public M5.f_2 k;
}
