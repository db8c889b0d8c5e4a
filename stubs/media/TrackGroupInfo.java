// Stand-in for Media3 Tracks.Group (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class TrackGroupInfo {
    public int length;
    public boolean[] selected;
    public Group group;

    public static class Group {
        public TrackFormat[] formats;
    }
}
