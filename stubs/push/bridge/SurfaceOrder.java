// Stand-in for CameraX SurfaceRequest (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package push.bridge;

public class SurfaceOrder {
    public final Range dynamicRange = new Range();

    public static class Range {
        public boolean isTenBitHdr() {
            return false;
        }
    }
}
