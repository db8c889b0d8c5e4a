// Stand-in for DataTransport EventStoreConfig (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package eventstore;

public class StoreConfig {
    public int loadBatchSize;
}
