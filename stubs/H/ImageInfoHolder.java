// Stand-in for androidx.camera.core.ImageInfo (obfuscated name).
package H;

public interface ImageInfoHolder {
    /** getRotationDegrees. */
    int e();
}
