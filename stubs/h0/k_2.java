// Stand-in for CameraX's AudioSettings (obfuscated name h0.k_2): b = audio format, c = sample rate, d = channel count.
package h0;

public class k_2 {
    public int b;

    /** AudioSettings(audioSource, captureSampleRate, encodeSampleRate, channelCount, audioFormat). */
    public k_2(int audioSource, int captureSampleRate, int encodeSampleRate, int channelCount, int audioFormat) {
        this.b = audioFormat;
        this.c = captureSampleRate;
        this.d = channelCount;
    }
    public int c;
    public int d;
}
