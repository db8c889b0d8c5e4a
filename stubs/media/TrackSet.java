// Stand-in for Media3 Tracks (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class TrackSet {
    public final Groups groups = new Groups();

    public boolean containsType(int trackType) {
        return false;
    }

    public static class Groups {
        public final java.util.List list = new java.util.ArrayList();

        public collect.IndexedIterator listIterator(int index) {
            return new collect.IndexedIterator(list, index);
        }
    }
}
