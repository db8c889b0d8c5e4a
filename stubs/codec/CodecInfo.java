// Stand-in for Media3 MediaCodecInfo (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package codec;

public class CodecInfo {
    public String mimeType;

    public boolean isFormatSupported(android.content.Context context, media.TrackFormat format, boolean strict) {
        return false;
    }

    public boolean isCompatible(media.TrackFormat format) {
        return false;
    }
}
