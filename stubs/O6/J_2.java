// Stand-in for CameraX's audio-config helper (obfuscated name O6.J_2).
package O6;

public final class J_2 {
    private J_2() {}

    /** Scales the profile bitrate by the channel-count and sample-rate ratios. */
    public static int b(int baseBitrate, int channelCount, int baseChannelCount, int sampleRate, int baseSampleRate) {
        return (int) ((long) baseBitrate * channelCount / Math.max(1, baseChannelCount) * sampleRate / Math.max(1, baseSampleRate));
    }
}
