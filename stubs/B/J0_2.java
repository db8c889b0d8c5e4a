// Stand-in for a CameraX capture session type (obfuscated name).
package B;

public class J0_2 {
}
