// Stand-in for Media3 API-31 metrics outline (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public final class StateBuilder {
    public static android.media.metrics.PlaybackStateEvent.Builder newStateEvent() {
        return new android.media.metrics.PlaybackStateEvent.Builder();
    }
}
