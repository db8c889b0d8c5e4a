// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N;

public class h_2 {

}
