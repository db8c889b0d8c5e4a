// Stand-in for a class of AndroidX CameraX (obfuscated name).
package X;

public class n_2 {

}
