// Stand-in for androidx.camera.camera2.pipe frame clock (obfuscated name).
package x;

public class P0_2 {
    public final Object d = new Object();
    public final java.util.Collection f = new java.util.ArrayList();
}
