// Stand-in for a class of AndroidX CameraX (obfuscated name).
package X;

public class f_2 {
    public Target a;
    public boolean j;

    public interface Target {
        void e(H.H_2 config);
    }
}
