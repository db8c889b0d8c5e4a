// Stand-in for DataTransport SQLiteEventStore (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package eventstore;

public class SqliteEventStore implements EventStore {
    public StoreConfig config;
    public StoreLimits limits = StoreLimits.DEFAULT;
    public static final encoding.EncodedPayloadType DEFAULT_ENCODING = new encoding.EncodedPayloadType("proto");
    /** The wall clock (DataTransport Clock). */
    public Clock clock = System::currentTimeMillis;
    public java.util.function.Supplier<String> snapshotSource = () -> "";

    public interface Clock {
        long getTime();
    }

    public void recordDrop(long count, metrics.LogEventDroppedReason reason, String transportName) {
    }

    public static Long findContextId(android.database.sqlite.SQLiteDatabase database, events.TransportContext context) {
        return null;
    }

    public Object inTransaction(Object function) {
        return ((SqlTransform) function).apply(database());
    }

    public static String toInClause(Iterable events) {
        return "()";
    }

    /**
     * Always throws, unlike DataTransport's store, which opens its SQLite database, so
     * inTransaction fails.
     */
    public android.database.sqlite.SQLiteDatabase database() {
        throw new IllegalStateException("no event store database");
    }

    public void recordDropped(long count, logging.DropReason reason, String key) {
    }

    /**
     * Empty list, no query, unlike the real store.
     */
    public java.util.ArrayList loadEvents(android.database.sqlite.SQLiteDatabase database, transport.DeliveryContext context, int limit) {
        return new java.util.ArrayList();
    }
}
