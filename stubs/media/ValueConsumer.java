// Stand-in for Media3's Consumer.
package media;

public interface ValueConsumer {
    void accept(Object value);
}
