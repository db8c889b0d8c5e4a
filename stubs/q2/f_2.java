// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package q2;

public class f_2 {
    public q2.g_2 c;
    public final java.util.List d = new java.util.ArrayList();
    public int f;

    /** addMetadataEntry. */
    public void b(f1.a_2 entry) {
    }
}
