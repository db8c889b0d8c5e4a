// Stand-in for androidx.camera.video.internal.encoder.InputBuffer (obfuscated name).
package app.encoder;

public abstract class InputBuffer {
    public final java.util.concurrent.atomic.AtomicBoolean finished = new java.util.concurrent.atomic.AtomicBoolean();
    public java.nio.ByteBuffer data;

    public abstract void cancel();

    public abstract void setPresentationTimeUs(long presentationTimeUs);

    public abstract void submit();
}
