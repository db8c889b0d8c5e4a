// Stand-in for CameraX's SurfaceOutput info (obfuscated name).
package H;

public class j {
    public j(android.util.Size size, android.graphics.Rect cropRect, Object surface, int rotation, boolean mirroring) {
    }
}
