// Stand-in for a class of Media3/ExoPlayer (renamed here Track).
package app.audio;

public class Track {
    public android.media.AudioTrack audioTrack;
}
