// Stand-in for androidx.camera.core.ImageProxy (converted copy; obfuscated name).
package bridge;

public interface ConvertedImage extends AutoCloseable {
    @Override
    void close();
}
