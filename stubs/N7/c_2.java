// Stand-in for a class of AndroidX CameraX (obfuscated name).
package N7;

public class c_2 {

}
