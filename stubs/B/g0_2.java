// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class g0_2 implements A.s_2 {
    public final android.hardware.camera2.CameraCharacteristics characteristics;

    public g0_2(android.hardware.camera2.CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** get(key). */
    public Object c(android.hardware.camera2.CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
