// Stand-in for a class of AndroidX (obfuscated name).
package Q0;

public class p_2 implements Q0.j {
    public final Object d = new Object();
    public java.util.concurrent.Executor f;

    @Override
    public void a(m_2 callback) {
    }
}
