// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class M_2 extends android.hardware.camera2.CameraManager.AvailabilityCallback {

}
