// Stand-in for a class of AndroidX CameraX (obfuscated name).
package S;

public class i_2 implements b7.d_2 {
    public final Throwable a;

    public i_2(int kind, Throwable failure) {
        this.a = failure;
    }
}
