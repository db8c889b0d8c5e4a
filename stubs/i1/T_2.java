// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package i1;

public class T_2 {
    public j1.e_2 c;
}
