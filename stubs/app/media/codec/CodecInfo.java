// Stand-in for Media3's MediaCodecInfo (descriptive name app.media.codec.CodecInfo).
package app.media.codec;

public class CodecInfo {
    public String name;
    public boolean detachedSurfaceSupported;
}
