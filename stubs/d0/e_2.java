// Stand-in for a class of AndroidX CameraX (obfuscated name).
package d0;

public class e_2 {

}
