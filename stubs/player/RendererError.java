// Stand-in for Media3 ExoPlaybackException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package player;

public class RendererError extends media.PlaybackFailure {
    public int errorType;
    public int formatSupport;
}
