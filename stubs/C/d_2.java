// Stand-in for a class of AndroidX CameraX (obfuscated name).
package C;

public class d_2 {
    public Object c;
    public Object g;
    public Object h;
    public Object i;
    public Object k;

    public d_2(aa.n0_2 encoderFactory, R.i_2 sequentialExecutor, java.util.concurrent.Executor executor) {
        this.c = executor;
    }
}
