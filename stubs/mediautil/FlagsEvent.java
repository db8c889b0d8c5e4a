// Stand-in for Media3 ListenerSet.IterationFinishedEvent (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package mediautil;

public interface FlagsEvent {
    void invoke(Object listener, media.EventFlags flags);
}
