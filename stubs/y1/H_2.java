// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package y1;

public class H_2 {

}
