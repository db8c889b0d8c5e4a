// Stand-in for Media3 UdpDataSource.UdpDataSourceException (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package datasource;

public class UdpError extends java.io.IOException {
}
