// Stand-in for CameraX VideoEncoderSession (descriptive name).
package recording;

public class VideoEncoderSession {
    public Object encoderFactory;
    public Object executor;
    public Object sequentialExecutor;
    public Object encoder;
    public android.view.Surface activeSurface;
    public videostate.EncoderState state;
}
