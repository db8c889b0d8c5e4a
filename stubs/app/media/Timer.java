// Stand-in for a class of Media3/ExoPlayer (renamed here Timer).
package app.media;

public class Timer {
    public final long a;

    public Timer(long offsetUs) {
        this.a = offsetUs;
    }
}
