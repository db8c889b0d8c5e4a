// Stand-in for Media3 MediaMetricsListener (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public class Analytics {
    public SelectionState sessionState;
    public metrics.PendingSwitch pendingVideoFormat;
    public metrics.PendingSwitch pendingAudioFormat;
    public metrics.PendingSwitch pendingTextFormat;
    public media.TrackFormat currentVideoFormat;
    public media.TrackFormat currentAudioFormat;
    public media.TrackFormat currentTextFormat;
    public int lastDiscontinuityReason;
    public Object metricsBuilder;
    public int eventCounter;
    public media.PlaybackFailure pendingError;
    public android.content.Context context;
    public int ioState;
    public long startTimeMs;
    public java.util.concurrent.Executor executor;
    public boolean hasPendingMetrics;
    public int networkType;
    public boolean seeking;
    public boolean hasFatalError;
    public int playbackState;

    public void updateTimelineMetrics(media.Timeline timeline, source.PeriodId periodId) {
    }

    public void reportTrackChange(int type, long timeMs, media.TrackFormat format, int reason) {
    }

    public boolean canReport(metrics.PendingSwitch pendingSwitch) {
        return pendingSwitch != null;
    }

    public void onSessionFinished(TrackSnapshot snapshot, String sessionId) {
    }
}
