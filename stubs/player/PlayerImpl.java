// Stand-in for Media3 ExoPlayerImpl (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package player;

public class PlayerImpl implements media.Player {
    public PlaybackInfo playbackInfo;

    public void verifyThread() {
    }

    public int playbackState() {
        return playbackInfo == null ? 1 : playbackInfo.playbackState;
    }

    public boolean playWhenReady() {
        return playbackInfo != null && playbackInfo.playWhenReady;
    }

    public static class PlaybackInfo {
        public TrackResult trackResult;
        public Object playbackError;
        public int suppressionReason;
        public int playbackState;
        public boolean playWhenReady;
    }

    public static class TrackResult {
        public media.TrackSet tracks;
    }
}
