// Stand-in for Media3 DefaultPlaybackSessionManager (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public class SelectionState {
    public Analytics listener;
    public media.Timeline timeline;
    public final java.util.HashMap sessions = new java.util.HashMap();
    public String currentSessionId;

    public String sessionIdFor(media.Timeline timeline, source.PeriodId periodId) {
        return null;
    }

    public void clearCurrentSession(TrackSelection selection) {
        currentSessionId = null;
    }

    public void updateCurrentSession(TrackSnapshot snapshot) {
    }

    public void updateSessions(TrackSnapshot snapshot) {
    }
}
