// Stand-in for androidx.camera.core.SafeCloseImageReaderProxy (obfuscated name).
package bridge;

public class PrivacyKeys implements AutoCloseable {
    public final Object reader;

    public PrivacyKeys(Object reader) {
        this.reader = reader;
    }

    @Override
    public void close() {
        if (reader instanceof AutoCloseable) {
            try {
                ((AutoCloseable) reader).close();
            } catch (Exception ignored) {
            }
        }
    }
}
