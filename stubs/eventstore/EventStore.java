// Stand-in for DataTransport EventStore (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package eventstore;

public interface EventStore {
}
