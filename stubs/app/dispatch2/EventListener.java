// Stand-in for a class of Media3/ExoPlayer (renamed here EventListener).
package app.dispatch2;

public class EventListener {

}
