// Stand-in for a class of AndroidX CameraPipe (obfuscated name).
package B;

public class l0_2 {
    public android.hardware.camera2.CameraManager c;
}
