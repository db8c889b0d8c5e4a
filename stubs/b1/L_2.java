// Stand-in for a class of Media3/ExoPlayer (obfuscated name).
package b1;

public interface L_2 {

}
