// Stand-in for CameraX EncoderFactory (descriptive name).
package camera;

public class EncoderFactory {
}
