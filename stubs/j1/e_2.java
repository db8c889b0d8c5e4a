// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package j1;

public class e_2 {
    public j7.p_2 d;
    public b1.L_2 g;
}
