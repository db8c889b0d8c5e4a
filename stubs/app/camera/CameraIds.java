// Stand-in for androidx.camera.camera2.pipe.CameraId formatting (obfuscated name).
package app.camera;

public final class CameraIds {
    public static String format(String cameraId) {
        return "CameraId-" + cameraId;
    }
}
