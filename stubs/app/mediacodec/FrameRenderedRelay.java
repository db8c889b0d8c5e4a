// Stand-in for androidx.media3 OnFrameRenderedListener adapter (obfuscated name).
package app.mediacodec;

public class FrameRenderedRelay implements android.media.MediaCodec.OnFrameRenderedListener {
    public final Object adapter;
    public final app.frames.FrameListener listener;

    public FrameRenderedRelay(Object adapter, app.frames.FrameListener listener, int kind) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onFrameRendered(android.media.MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // Drops the adapter argument that Media3's listener also receives.
        listener.onFrameRendered(presentationTimeUs, nanoTime);
    }
}
