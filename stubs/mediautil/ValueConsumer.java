// Stand-in for Media3 Consumer (Media3 (ExoPlayer) analytics, descriptive name; only a dead EventDispatcher branch uses it).
package mediautil;

public interface ValueConsumer {
    void accept(Object value);
}
