// Stand-in for a class of Media3/ExoPlayer (renamed here NotifyEvent).
package app.notify;

public class NotifyEvent {
}
