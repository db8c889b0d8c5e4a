// Stand-in for Media3 ListenerSet.Event (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
