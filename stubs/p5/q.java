// Stand-in for a class of the Flutter engine / plugins (obfuscated name).
package p5;

public class q {
    public Object a;
    public Object b;
    public Object e;

    /** codec. */
    public V9.o_2 d() {
        throw new UnsupportedOperationException();
    }
}
