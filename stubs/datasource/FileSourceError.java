// Stand-in for Media3 FileDataSource.FileDataSourceException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package datasource;

public class FileSourceError extends java.io.IOException {
}
