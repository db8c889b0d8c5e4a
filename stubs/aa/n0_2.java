// Stand-in for a class of AndroidX CameraX (obfuscated name).
package aa;

public class n0_2 {

}
