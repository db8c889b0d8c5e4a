// Stand-in for androidx.camera.core.ImageReaderProxys (obfuscated name).
package common;

public final class PushStateWindow {
    public static Object createReader(int width, int height, int format, int maxImages) {
        return android.media.ImageReader.newInstance(width, height, format, maxImages);
    }
}
