// Stand-in for a class of AndroidX CameraX (obfuscated name).
package H;

public class H_2 {

}
