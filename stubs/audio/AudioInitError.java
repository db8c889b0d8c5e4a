// Stand-in for Media3 AudioSink.InitializationException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package audio;

public class AudioInitError extends Exception {
    /** The audio track's state when its initialisation failed. */
    public int audioTrackState;
}
