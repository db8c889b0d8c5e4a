// Stand-in for a class of AndroidX CameraX (obfuscated name).
package X;

public class n_2 {
    public Spec g;
    public boolean c;
    public boolean j;
    public Output l;

    /** Throws if the edge is closed. */
    public void b() {
    }

    public static class Spec {
        public android.util.Size a;
    }

    public interface Output {
        b7.d_2 c();
    }

}
