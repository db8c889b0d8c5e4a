// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package q2;

public class g_2 {
    public final java.util.ArrayList c = new java.util.ArrayList();
}
