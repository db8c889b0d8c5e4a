// Stand-in for Media3's DashManifest.
package manifest;

public class DashManifest {
    public final java.util.List<Period> periods = new java.util.ArrayList<>();
    public boolean dynamic;
    public long publishTimeMs;
    public android.net.Uri location;
    public app.codec.EnvelopeDraft utcTiming;

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    public static class Period {
        public long startMs;
    }
}
