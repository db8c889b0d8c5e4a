// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package q2;

public class h_2 extends Exception {

}
