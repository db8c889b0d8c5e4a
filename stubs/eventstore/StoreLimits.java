// Stand-in for DataTransport EventStoreConfig (limits) (Google DataTransport event store, descriptive name; only a dead DispatchHandler branch uses it).
package eventstore;

public class StoreLimits {
    public static final StoreLimits DEFAULT = new StoreLimits();
    public long maxStorageBytes = 10L * 1024 * 1024;
    public int maxInlineBytes = 80 * 1024;
}
