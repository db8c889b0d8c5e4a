// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class G_2 {
    public C.d_2 e0_3;
    public aa.n0_2 e;
    public R.i_2 d;
    public java.util.concurrent.Executor c;
    public Object E;
    public Object v;
    public boolean m0;
    public Object f0;

    public boolean s() {
        throw new UnsupportedOperationException();
    }

    public static Object o(Object mediaSpec) {
        throw new UnsupportedOperationException();
    }
}
