// Stand-in for a class of Media3/ExoPlayer (renamed here Frame).
package app.audio;

public class Frame {
    public Session session;
    public Header header;

    public static final class Header {
        public int id;
    }
}
