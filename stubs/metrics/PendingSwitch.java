// Stand-in for Media3 MediaMetricsListener.PendingFormatUpdate (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package metrics;

public class PendingSwitch {
    public final Object format;
    public final int selectionReason;
    public final String sessionId;

    public PendingSwitch(media.TrackFormat format, int selectionReason, String sessionId) {
        this.format = format;
        this.selectionReason = selectionReason;
        this.sessionId = sessionId;
    }
}
