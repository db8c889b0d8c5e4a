// Stand-in for a class of Media3/ExoPlayer (renamed here ProgressController).
package playback;

public class ProgressController {
    public long lastSyncTime;

    public void update(boolean force) {
        throw new UnsupportedOperationException();
    }
}
