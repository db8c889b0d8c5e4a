// Stand-in for a class of Firebase (obfuscated name).
package U6;

public class i_2 {
    /** The task this source completes. */
    public final h_2 a = new h_2();

    /** setResult. */
    public void b(Object result) {
        a.finish(result, null);
    }

    /** setException. */
    public void c(Exception e) {
        a.finish(null, e);
    }
}
