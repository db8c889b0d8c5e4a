// Stand-in for a Media3 DefaultTrackSelector TrackInfo (descriptive name).
package app.notify;

public class BatchEntry {
    public BatchEntry(int rendererIndex, tracks.EventBatch group, int trackIndex, BatchSettings parameters, int support, String language, String audioLanguage) {
    }
}
