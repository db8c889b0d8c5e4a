// Stand-in for a class of AndroidX CameraX (obfuscated name).
package H;

public class Q0_2 {
    public r0.k_2 h;
    public android.util.Size b;
    public H.H_2 c;
    public android.util.Range d;
}
