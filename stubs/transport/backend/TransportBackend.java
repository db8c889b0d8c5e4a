// Stand-in for datatransport's TransportBackend.
package transport.backend;

public interface TransportBackend {
}
