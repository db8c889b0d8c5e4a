// Stand-in for datatransport's BackendResponse.Status.
package transport.backend;

public enum BackendStatus {
    OK, TRANSIENT_ERROR, FATAL_ERROR, INVALID_PAYLOAD
}
