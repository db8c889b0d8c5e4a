// Stand-in for androidx.camera.video.internal.audio.AudioSource (obfuscated name).
package app.audio;

public class AudioSource {
    public boolean started;
    public Object bufferProvider;
    public boolean silenced;
    public long retryStartNs;
    public long retryIntervalNs;
    public AudioStream stream;
    public AudioStream silentStream;
    public boolean muted;
    public byte[] zeroBytes;
    public java.util.concurrent.Executor callbackExecutor;
    public long lastAmplitudeNs;
    public app.audiocallbacks.AudioSourceCallback callback;
    public int audioFormat;
    public double amplitude;

    public void readNext() {
    }
}
