// Stand-in for a class of Media3/ExoPlayer (renamed here Observer).
package app.observers;

public interface Observer {
}
