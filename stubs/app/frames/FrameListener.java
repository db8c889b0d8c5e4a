// Stand-in for androidx.media3 MediaCodecAdapter.OnFrameRenderedListener (obfuscated name).
package app.frames;

public interface FrameListener {
    void onFrameRendered(long presentationTimeUs, long nanoTime);
}
