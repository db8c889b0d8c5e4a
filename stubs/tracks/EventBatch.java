// Stand-in for Media3 TrackGroup (descriptive name).
package tracks;

public class EventBatch {
    public int size;
}
