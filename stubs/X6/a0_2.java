// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package X6;

public class a0_2 extends java.util.AbstractList {
    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return 0;
    }
}
