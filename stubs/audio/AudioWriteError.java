// Stand-in for Media3 AudioSink.WriteException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package audio;

public class AudioWriteError extends Exception {
    public int errorCode;
}
