// Stand-in for a class of AndroidX CameraX (obfuscated name).
package b7;

public interface d_2 {

}
