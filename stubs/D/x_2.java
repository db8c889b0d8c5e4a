// Stand-in for a CameraX camera info type (obfuscated name).
package D;

public class x_2 {
}
