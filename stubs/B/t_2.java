// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public interface t_2 {
    /** get(key). */
    Object c(android.hardware.camera2.CaptureResult.Key key);
}
