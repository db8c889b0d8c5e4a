// Stand-in for DataTransport Uploader (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package upload;

public class Uploader {
    public Object store;
    public eventstore.EventStore metricsStore;
}
