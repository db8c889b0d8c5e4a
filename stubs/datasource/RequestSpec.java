// Stand-in for Media3's DataSpec.
package datasource;

public class RequestSpec {
    public android.net.Uri uri;
}
