// Stand-in for Media3 Timeline (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package media;

public class Timeline {
}
