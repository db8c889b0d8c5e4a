// Stand-in for Media3 HttpDataSource.HttpDataSourceException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package datasource;

public class HttpSourceError extends java.io.IOException {
    public int type;
}
