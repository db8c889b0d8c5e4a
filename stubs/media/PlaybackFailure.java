// Stand-in for Media3 PlaybackException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class PlaybackFailure extends Exception {
    public int errorCode;
}
