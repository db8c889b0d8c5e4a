// Stand-in for CameraX Encoder.SurfaceInput (descriptive name).
package encoder;

public interface SurfaceInput extends EncoderInput {
    android.view.Surface getSurface();
}
