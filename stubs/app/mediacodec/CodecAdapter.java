// Stand-in for androidx.media3.exoplayer.mediacodec.MediaCodecAdapter (obfuscated name).
package app.mediacodec;

public interface CodecAdapter {
    void queueSecureInput(int index, app.crypto.CryptoInfoHolder info, long presentationTimeUs, int flags);

    void queueInput(int index, int size, long presentationTimeUs, int flags);

    void releaseOutputIndex(int index);

    void flush();

    void detachOutput();

    java.nio.ByteBuffer getInputBuffer(int index);

    java.nio.ByteBuffer getOutputBuffer(int index);

    android.media.MediaFormat getOutputFormat();

    void releaseOutputAt(int index, long renderTimestampNs);

    int dequeueInputIndex();

    int dequeueOutputIndex(android.media.MediaCodec.BufferInfo info);

    void setScalingMode(int mode);

    void setFrameRenderedListener(app.frames.FrameListener listener, android.os.Handler handler);

    void attachOutputSurface(android.view.Surface surface);

    void subscribeVendorParameters(java.util.ArrayList names);

    void release();

    void unsubscribeVendorParameters(java.util.ArrayList names);

    void setParameters(android.os.Bundle params);
}
