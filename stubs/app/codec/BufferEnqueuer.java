// Stand-in for androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecBufferEnqueuer (obfuscated name).
package app.codec;

public class BufferEnqueuer {
    public static final Object QUEUE_LOCK = new Object();
    public static final java.util.ArrayDeque PARAMS_POOL = new java.util.ArrayDeque();
    public final android.media.MediaCodec codec;
    public final java.util.concurrent.atomic.AtomicReference pendingError = new java.util.concurrent.atomic.AtomicReference();
    public final android.os.ConditionVariable condition = new android.os.ConditionVariable();

    /**
     * Unlike Media3's enqueuer, this takes no HandlerThread, so nothing queues buffers.
     */
    public BufferEnqueuer(android.media.MediaCodec codec) {
        this.codec = codec;
    }
}
