// Stand-in for Media3 AnalyticsListener.Events (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class EventFlags {
    public final android.util.SparseBooleanArray flags = new android.util.SparseBooleanArray();
}
