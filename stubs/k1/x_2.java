// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package k1;

public class x_2 {
    public static final Object r = new Object();
    public static int t;
    public static java.util.concurrent.ExecutorService s;
}
