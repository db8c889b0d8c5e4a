// Stand-in for CameraX VideoEncoderConfig (descriptive name).
package encoder;

public class EncoderConfig {
}
