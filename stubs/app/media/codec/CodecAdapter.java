// Stand-in for Media3's MediaCodecAdapter (descriptive name app.media.codec.CodecAdapter).
package app.media.codec;

public interface CodecAdapter {
    void release();
}
