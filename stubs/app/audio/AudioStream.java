// Stand-in for androidx.camera.video.internal.audio.AudioStream (obfuscated name).
package app.audio;

public abstract class AudioStream {
    public final java.util.concurrent.atomic.AtomicBoolean stopped = new java.util.concurrent.atomic.AtomicBoolean();

    public abstract void start() throws AudioStreamException;

    public abstract ReadResult read(java.nio.ByteBuffer buffer);
}
