// Stand-in for CameraX Encoder.EncoderInput (descriptive name).
package encoder;

public interface EncoderInput {
}
