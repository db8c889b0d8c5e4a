// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package b1;

public class O_2 {

}
