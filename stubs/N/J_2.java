// Stand-in for CameraX's SurfaceOutput (obfuscated name).
package N;

public class J_2 {
}
