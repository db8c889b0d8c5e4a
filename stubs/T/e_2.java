// Stand-in for androidx.camera.core.internal config pair (obfuscated name).
package T;

public class e_2 {
    public final Object a;
    public final Object b;

    public e_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
