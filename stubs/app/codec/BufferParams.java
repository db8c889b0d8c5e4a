// Stand-in for androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecBufferEnqueuer.MessageParams (obfuscated name).
package app.codec;

/**
 * Unlike Media3's MessageParams, there is no offset field.
 */
public class BufferParams {
    public int index;
    public int size;
    public long presentationTimeUs;
    public int flags;
    public final android.media.MediaCodec.CryptoInfo cryptoInfo = new android.media.MediaCodec.CryptoInfo();
}
