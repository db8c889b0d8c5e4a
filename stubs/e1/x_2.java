// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e1;

public class x_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j_2;

    /** build. */
    public l0.c_2 a() {
        l0.c_2 config = new l0.c_2();
        config.a = a;
        config.b = b;
        config.c = c;
        config.d = d;
        config.e = e;
        config.f = f;
        config.g = g;
        config.h = h;
        config.i = i;
        config.j = j_2;
        return config;
    }
}
