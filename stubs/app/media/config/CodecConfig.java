// Stand-in for Media3's MediaCodecAdapter.Configuration (descriptive name app.media.config.CodecConfig).
package app.media.config;

public class CodecConfig {
    public Object codecInfo;
    public Object mediaFormat;
    public Object surface;
    public Object crypto;
    public Object callback;
}
