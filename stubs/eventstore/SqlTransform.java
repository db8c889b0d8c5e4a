// Stand-in for DataTransport SQLiteEventStore.Function (descriptive name).
package eventstore;

public interface SqlTransform {
    Object apply(Object input);
}
