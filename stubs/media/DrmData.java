// Stand-in for Media3 DrmInitData (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class DrmData {
    public int schemeCount;
    public Scheme[] schemes;

    public static class Scheme {
        public java.util.UUID uuid;
    }
}
