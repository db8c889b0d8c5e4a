// Stand-in for androidx.media3.exoplayer.dash.manifest.RangedUri.
package manifest;

public class RangedUri {
    public String referenceUri;
    public long start;
    public long length;
}
