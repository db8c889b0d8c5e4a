// Stand-in for androidx.camera.core.impl.CameraInfoInternal (obfuscated name).
package N;

public interface n0_2 extends H_2 {
    /** getSensorRotationDegrees. */
    int c();
}
