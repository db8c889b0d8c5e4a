// Stand-in for a class of Media3/ExoPlayer (renamed here EventContext).
package app.dispatch2;

public class EventContext {
}
