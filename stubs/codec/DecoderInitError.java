// Stand-in for Media3 MediaCodecRenderer.DecoderInitializationException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package codec;

public class DecoderInitError extends Exception {
    public String diagnosticInfo;
}
