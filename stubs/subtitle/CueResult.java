// Stand-in for Media3's CuesWithTiming.
package subtitle;

public class CueResult {
    public final java.util.List cues;

    /**
     * Times are discarded.
     */
    public CueResult(long startTimeUs, long durationUs, java.util.List cues) {
        this.cues = cues;
    }
}
