// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package B1;

public class c_2 implements java.util.Comparator {
    public c_2(int kind) {
    }

    @Override
    public int compare(Object first, Object second) {
        throw new UnsupportedOperationException();
    }
}
