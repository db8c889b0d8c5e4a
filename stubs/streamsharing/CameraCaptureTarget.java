// Stand-in for a class of AndroidX CameraX (renamed here CameraCaptureTarget).
package streamsharing;

public class CameraCaptureTarget {

}
