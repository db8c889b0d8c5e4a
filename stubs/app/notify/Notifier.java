// Stand-in for a class of Media3/ExoPlayer (renamed here Notifier).
package app.notify;

public class Notifier implements app.renderers.StateListener {
    public final Object lock = new Object();
    public Object listener;
}
