// Stand-in for a map-factory interface (descriptive name; Media3/Guava supplier).
package providers;

public interface PendingQueueProvider {
    Object createMap();
}
