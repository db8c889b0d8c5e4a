// Stand-in for a class of Media3/ExoPlayer (renamed here Lifecycle).
package app.lifecycle;

public interface Lifecycle {
}
