// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package q2;

public class i_2 {
    public final int a;
    public final b1.o_2 b;

    public i_2(int index, b1.o_2 format) {
        this.a = index;
        this.b = format;
    }
}
