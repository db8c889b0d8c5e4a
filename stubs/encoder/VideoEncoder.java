// Stand-in for CameraX EncoderImpl (descriptive name).
package encoder;

import java.util.concurrent.Executor;

public class VideoEncoder {
    public EncoderInput input;

    public VideoEncoder(Executor executor, EncoderConfig config, int rotationDegrees) throws EncoderException {
        throw new EncoderException();
    }
}
