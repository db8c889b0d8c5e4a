// Stand-in for androidx.media3.datasource.DataSpec (the same type as datasource.RequestSpec, which it extends).
package datasource;

public class DataSpec extends RequestSpec {
    public DataSpec(android.net.Uri uri, int httpMethod, byte[] httpBody, java.util.Map httpRequestHeaders, long position, long length, String key, int flags) {
        this.uri = uri;
    }
}
