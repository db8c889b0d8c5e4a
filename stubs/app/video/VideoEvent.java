// Stand-in for a video_player event (obfuscated name): its name and the values its player sets, sent to Dart as one map.
package app.video;

import java.util.HashMap;
import java.util.Map;

public class VideoEvent {
    /** As Dart's video_player reads it: initialized, bufferingUpdate, bufferingStart, bufferingEnd, isPlayingStateUpdate, completed. */
    public String event;
    /** Its values by name: duration, width, height, rotationCorrection (initialized), values (bufferingUpdate), isPlaying. */
    public final Map<String, Object> values = new HashMap<>();

    /** The map the plugin sends: "event" with the values beside it. */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>(values);
        map.put("event", event);
        return map;
    }
}
