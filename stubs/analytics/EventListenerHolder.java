// Stand-in for Media3 DefaultAnalyticsCollector (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package analytics;

public class EventListenerHolder {
    public final android.util.SparseArray eventTimes = new android.util.SparseArray();
}
