// Stand-in for Media3 DefaultPlaybackSessionManager.SessionDescriptor (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public class TrackSelection {
    public String sessionId;
    public boolean created;
    public boolean active;

    public boolean resolveToNewTimeline(media.Timeline previous, media.Timeline current) {
        return false;
    }

    public boolean isFinishedAt(TrackSnapshot snapshot) {
        return true;
    }
}
