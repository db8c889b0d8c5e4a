// Stand-in for androidx.camera.core.ImageProcessingUtil (obfuscated method names).
package androidx.camera.core;

public final class ImageProcessingUtil {
    public static bridge.ConvertedImage d(bridge.CameraImage image, bridge.PrivacyKeys reader, java.nio.ByteBuffer buffer, int rotationDegrees, boolean onePixelShift) {
        return null;
    }
}
