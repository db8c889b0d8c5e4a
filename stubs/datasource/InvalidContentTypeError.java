// Stand-in for Media3 HttpDataSource.InvalidContentTypeException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package datasource;

public class InvalidContentTypeError extends java.io.IOException {
}
