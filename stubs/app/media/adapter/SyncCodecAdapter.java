// Stand-in for Media3's SynchronousMediaCodecAdapter (descriptive name app.media.adapter.SyncCodecAdapter).
package app.media.adapter;

import android.media.MediaCodec;

import app.media.callback.CodecCallback;
import app.media.codec.CodecAdapter;

public class SyncCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final CodecCallback callback;

    public SyncCodecAdapter(MediaCodec codec, CodecCallback callback) {
        this.codec = codec;
        this.callback = callback;
    }

    @Override
    public void release() {
        // Only releases; Media3 first stops it on API 30–32.
        codec.release();
    }
}
