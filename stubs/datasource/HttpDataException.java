// Stand-in for Media3's HttpDataSource.CleartextNotPermittedException.
package datasource;

public class HttpDataException extends java.io.IOException {
}
