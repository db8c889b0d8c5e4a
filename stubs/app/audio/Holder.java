// Stand-in for a class of Media3/ExoPlayer (renamed here Holder).
package app.audio;

public class Holder {
    public Session session;
}
