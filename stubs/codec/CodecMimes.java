// Stand-in for Media3 MediaCodecUtil (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package codec;

public final class CodecMimes {
    public static String alternativeMimeType(media.TrackFormat format) {
        return null;
    }
}
