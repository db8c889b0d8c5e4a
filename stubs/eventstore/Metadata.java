// Stand-in for DataTransport event metadata (Google DataTransport event store, descriptive name; only a dead EventDispatcher branch uses it).
package eventstore;

public class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
