// Stand-in for androidx.media3.exoplayer.dash.manifest.Representation.
package manifest;

public class Representation {
    public java.util.List baseUrls = new java.util.ArrayList();
    public String cacheKey;

    public String getCacheKey() {
        return cacheKey;
    }
}
