// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N;

public class a1_2 {
    public N.a1_2 c;

    public Object a() {
        throw new UnsupportedOperationException();
    }
}
