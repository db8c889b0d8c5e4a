// Stand-in for a class of Media3/ExoPlayer (renamed here CallbackOwner).
package app.renderers;

public class CallbackOwner {
    public final Object lock = new Object();
    public StateListener callbacks;
}
