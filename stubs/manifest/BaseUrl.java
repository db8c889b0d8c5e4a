// Stand-in for androidx.media3.exoplayer.dash.manifest.BaseUrl.
package manifest;

public class BaseUrl {
    public String url;
}
