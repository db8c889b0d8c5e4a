// Stand-in for Media3's StatsDataSource.
package datasource;

public class ResponseInfo {
    public android.net.Uri lastOpenedUri;
    public java.util.Map responseHeaders;
    public long bytesLoaded;
}
