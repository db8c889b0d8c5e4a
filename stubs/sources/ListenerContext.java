// Stand-in for Media3 MediaSourceEventListener.EventDispatcher (descriptive name).
package sources;

public class ListenerContext {
    public int index;
}
