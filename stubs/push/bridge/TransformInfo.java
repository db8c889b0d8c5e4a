// Stand-in for CameraX SurfaceRequest.TransformationInfo (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package push.bridge;

public class TransformInfo {
    public boolean hasCameraTransform;
}
