// Stand-in for a class of Media3/ExoPlayer (renamed here Session).
package app.audio;

public class Session {
    public static final java.util.concurrent.atomic.AtomicInteger pendingCount = new java.util.concurrent.atomic.AtomicInteger();
    public Object activeFrame;
    public plugin.videoplayer.CallbackAdapter callback;
    public io.flutter.plugin.platform.c_2 config;
    public Track track;
    public long timestamp;
    public boolean active;
    public boolean signaled;
}
