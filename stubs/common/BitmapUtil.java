// Stand-in for androidx.camera.core.internal.utils.ImageUtil (obfuscated name).
package common;

public final class BitmapUtil {
    public static android.graphics.Bitmap createBitmap(Object image) {
        throw new UnsupportedOperationException("image conversion is done by CameraX");
    }
}
