// Stand-in for a video_player event (obfuscated name).
package app.video;

public class VideoEvent {
}
