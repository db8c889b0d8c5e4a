// Stand-in for a class of AndroidX CameraX (renamed here FutureResult).
package futures;

public class FutureResult {

}
