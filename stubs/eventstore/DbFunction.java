// Stand-in for DataTransport SQLiteEventStore.Function (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package eventstore;

public interface DbFunction {
    Object applyToDatabase(Object input);
}
