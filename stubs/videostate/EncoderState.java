// Stand-in for CameraX VideoEncoderSession.VideoEncoderState (descriptive name).
package videostate;

public enum EncoderState {
    READY;
}
