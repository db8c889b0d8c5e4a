// Stand-in for CameraX SurfaceRequest.TransformationInfoListener (CameraX, descriptive name; only a dead EventDispatcher branch uses it).
package push.bridge;

public interface TransformInfoListener {
    void onTransformInfo(TransformInfo info);
}
