// Stand-in for a class of Media3/ExoPlayer (renamed here StateListener).
package app.renderers;

public interface StateListener {

}
