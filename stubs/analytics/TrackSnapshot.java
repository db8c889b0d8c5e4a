// Stand-in for Media3 AnalyticsListener.EventTime (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public class TrackSnapshot {
    public source.PeriodId periodId;
    public media.Timeline timeline;
}
