// Stand-in for Media3 MediaCodecDecoderException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package codec;

public class DecoderError extends Exception {
    public int errorCode;
}
