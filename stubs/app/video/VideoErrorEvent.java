// Stand-in for a video_player error event (obfuscated name).
package app.video;

public class VideoErrorEvent {
    public String message;
}
