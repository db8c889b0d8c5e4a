// Stand-in for androidx.camera.camera2.pipe CameraManager provider (obfuscated name).
package app.inject;

public interface CameraManagerProvider {
    Object get();
}
