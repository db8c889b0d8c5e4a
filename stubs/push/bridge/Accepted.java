// Stand-in for a Media3 TrackSelector factory interface (descriptive name).
package push.bridge;

public interface Accepted {
    collect.TaskFuture buildBatch(int rendererIndex, tracks.EventBatch group, int[] support);
}
