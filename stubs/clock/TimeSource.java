// Stand-in for a class of Media3/ExoPlayer (renamed here TimeSource).
package clock;

public class TimeSource {
    public static final Object lock = new Object();
    public static boolean available;
    public static long timestamp;
}
