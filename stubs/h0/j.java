// Stand-in for a class of AndroidX CameraX (obfuscated name).
package h0;

public class j {
    public Object a;
    public final java.util.concurrent.atomic.AtomicBoolean d = new java.util.concurrent.atomic.AtomicBoolean();
    public N7.c_2 h;
    public java.util.concurrent.Executor i;
    public h0.i_2 k;

    public void a() {
    }
}
