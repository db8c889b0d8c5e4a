// Stand-in for a class of Media3/ExoPlayer (renamed here Callbacks).
package app.renderers;

public interface Callbacks {
    void invoke();
}
