// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class R1_2 {
    public final d_2 a;

    public R1_2(d_2 activeCamera) {
        this.a = activeCamera;
    }
}
