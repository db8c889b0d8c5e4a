// Stand-in for a class of Media3/ExoPlayer (renamed here Acceptor).
package app.media;

public interface Acceptor {
    void accept(Object value);
}
