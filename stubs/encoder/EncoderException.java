// Stand-in for CameraX InvalidConfigException (descriptive name).
package encoder;

public class EncoderException extends Exception {
}
