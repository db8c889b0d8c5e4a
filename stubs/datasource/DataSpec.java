// Stand-in for androidx.media3.datasource.DataSpec.
package datasource;

public class DataSpec {
    public final android.net.Uri uri;
    public final int httpMethod;
    public final byte[] httpBody;
    public final java.util.Map httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec(android.net.Uri uri, int httpMethod, byte[] httpBody, java.util.Map httpRequestHeaders, long position, long length, String key, int flags) {
        this.uri = uri;
        this.httpMethod = httpMethod;
        this.httpBody = httpBody;
        this.httpRequestHeaders = httpRequestHeaders;
        this.position = position;
        this.length = length;
        this.key = key;
        this.flags = flags;
    }
}
