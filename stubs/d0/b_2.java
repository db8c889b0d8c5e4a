// Stand-in for androidx.camera.core.Camera (obfuscated name).
package d0;

public interface b_2 {
    /** getCameraInfo. */
    N.H_2 b();
}
