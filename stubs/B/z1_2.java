// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class z1_2 {
    public d_2 a;

    public z1_2() {
    }

    /** A completion handler that resolves the completer (kind 18). */
    public z1_2(int kind, Object completer) {
    }

    public void a(d_2 camera) {
        this.a = camera;
    }
}
