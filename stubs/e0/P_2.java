// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class P_2 {

}
