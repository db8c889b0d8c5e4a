// Stand-in for Media3 HttpDataSource.InvalidResponseCodeException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package datasource;

public class HttpStatusError extends java.io.IOException {
    public int responseCode;
}
