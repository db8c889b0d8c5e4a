// Stand-in for a video_player event (obfuscated name): the map the plugin sends, "event" and its values by name.
package app.video;

import java.util.HashMap;

/** The player (not in this repo) puts "event" (initialized, bufferingUpdate, completed, ...) and that event's values. */
public class VideoEvent extends HashMap<String, Object> {
}
