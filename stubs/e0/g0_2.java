// Stand-in for a class of AndroidX CameraX (obfuscated name).
package e0;

public class g0_2 {

}
