// Stand-in for Media3's MediaCodecAdapter.Factory (descriptive name app.media.codec.RendererFactory).
package app.media.codec;

import app.media.config.CodecConfig;

import java.io.IOException;

public interface RendererFactory {
    CodecAdapter createAdapter(CodecConfig config) throws IOException;
}
