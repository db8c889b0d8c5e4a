// Stand-in for androidx.camera.core.ImageProxy (obfuscated name).
package bridge;

public interface CameraImage extends AutoCloseable {
    int getWidth();

    int getHeight();

    @Override
    void close();
}
