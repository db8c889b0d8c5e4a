// Stand-in for androidx.media3.datasource.DataSpec.
package datasource;

public class DataSpec {
    public DataSpec(android.net.Uri uri, int httpMethod, byte[] httpBody, java.util.Map httpRequestHeaders, long position, long length, String key, int flags) {
    }
}
