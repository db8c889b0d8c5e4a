// Stand-in for a class of Media3/ExoPlayer (renamed here BinarySearch).
package app.media;

public class BinarySearch {
    /** frames to microseconds at the sample rate. */
    public static long framesToMicros(int sampleRate, long frameCount) {
        return frameCount * 1000000L / sampleRate;
    }

    /** microseconds to milliseconds; the unset marker stays as is. */
    public static long microsToUnits(long micros) {
        return micros == -9223372036854775807L ? micros : micros / 1000L;
    }
}
